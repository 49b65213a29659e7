package com.zaldetor.vendr;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.zaldetor.vendr.api.JwtSyncApi;
import com.zaldetor.vendr.api.ServerCallback;
import com.zaldetor.vendr.api.model.OrderSerializablemodel;
import com.zaldetor.vendr.api.model.PedidoItemModel;
import com.zaldetor.vendr.api.model.PedidoModel;
import com.zaldetor.vendr.api.model.PedidoParcelaModel;
import com.zaldetor.vendr.ui.Utils.SessionManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** A seller signed in and an order posted as checkout posts it, for the screens that follow. */
public abstract class ComPedido extends TesteComServidor {

    static final String LOJA = "loja@vendr.test";
    static final Object[] PAO_DE_QUEIJO = {1205, "Pão de Queijo", "7891000100905", 2, 4.0};

    protected void entrarComo(String email) {
        proximaTela(entrar(email, "senha123").get());
    }

    /** An order as the sale screen builds it; each line is {id, descrição, código, quantidade, preço}. */
    protected static OrderSerializablemodel pedido(Object[]... linhas) {
        OrderSerializablemodel pedido = new OrderSerializablemodel();
        pedido.orderList = new ArrayList<>();
        pedido.price = 0d;
        pedido.theAmountItens = 0;
        for (Object[] linha : linhas) {
            OrderSerializablemodel.OrderItemModel item = pedido.new OrderItemModel();
            item.productId = (Integer) linha[0];
            item.descricao = (String) linha[1];
            item.cod = (String) linha[2];
            item.quantity = (Integer) linha[3];
            item.unitPrice = (Double) linha[4];
            pedido.orderList.add(item);
            pedido.price += item.quantity * item.unitPrice;
            pedido.theAmountItens += item.quantity;
        }
        return pedido;
    }

    /** Posts the order, its lines and its one instalment with PostFullPay, as checkout does; answers its local_last_update. */
    protected long postar(OrderSerializablemodel pedido, Integer consumidor, Integer formaPagamento) throws Exception {
        long local = System.currentTimeMillis();
        PedidoModel modelo = new PedidoModel();
        modelo.setId_pedido(-1);
        modelo.setId_consumidor(consumidor);
        modelo.setValor_pedido(pedido.price);
        modelo.setId_vendedor(new SessionManager(RuntimeEnvironment.getApplication()).getSalesman());
        modelo.setLocal_last_update(local);
        modelo.setAtivo(true);
        JSONArray itens = new JSONArray();
        for (OrderSerializablemodel.OrderItemModel linha : pedido.orderList) {
            PedidoItemModel item = new PedidoItemModel();
            item.setId_pedido_item(-1 - itens.length());
            item.setId_pedido(-1);
            item.setId_produto_servico(linha.productId);
            item.setPreco_unitario(linha.unitPrice);
            item.setQuantidade(linha.quantity);
            itens.put(item.getJsonObject());
        }
        PedidoParcelaModel parcela = new PedidoParcelaModel();
        parcela.setId_pedido(-1);
        parcela.setNro_parcela(1);
        parcela.setValor_parcela(pedido.price);
        parcela.setId_forma_pagamento(formaPagamento);
        parcela.setValor_pago(pedido.price);

        JSONObject payload = new JSONObject().put("listPedido", new JSONArray().put(modelo.getJsonObject()))
                .put("listPedidoItem", itens).put("listPedidoParcela", new JSONArray().put(parcela.getJsonObject()));
        boolean[] postado = new boolean[1];
        JwtSyncApi.getInstance(RuntimeEnvironment.getApplication()).PostFullPay(payload, new ServerCallback() {
            public void onSuccess() { postado[0] = true; }
            public void onFailure(String result, Integer code) { throw new AssertionError(result); }
        });
        esperar(() -> postado[0]);
        return local;
    }

    /** The intent inside the chooser the activity started. */
    protected static String texto(Activity tela, int id) {
        return ((TextView) tela.findViewById(id)).getText().toString();
    }

    protected static Intent escolhido(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    }
}
