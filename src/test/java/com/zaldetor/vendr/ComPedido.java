/*
 * Base class for the screens after a sale. Before each test planos subscribes the plans, and
 * helpers sign a seller in, build an order the way the sale screen does, post it to the test
 * server through PostFullPay and open PedidoFinalizadoActivty with the extras checkout uses. Other
 * helpers drive asynchronous work under Robolectric: esperarComRelogio advances the paused main
 * looper in one-second steps for timed polling, emitirNoServico runs EmitirNFCeService until it
 * stops itself, and preencher picks list items as a touch would. After each test the FileProvider
 * root cache is emptied.
 */
package com.zaldetor.vendr;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.core.content.FileProvider;

import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;
import com.zaldetor.vendr.api.EmitirNFCeService;
import com.zaldetor.vendr.api.JwtSyncApi;
import com.zaldetor.vendr.api.ServerCallback;
import com.zaldetor.vendr.api.model.OrderSerializablemodel;
import com.zaldetor.vendr.api.model.PedidoItemModel;
import com.zaldetor.vendr.api.model.PedidoModel;
import com.zaldetor.vendr.api.model.PedidoParcelaModel;
import com.zaldetor.vendr.ui.Utils.SessionManager;
import com.zaldetor.vendr.ui.activity.EmitirNFCeActivity;
import com.zaldetor.vendr.ui.activity.PedidoFinalizadoActivty;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** A seller signed in and an order posted as checkout posts it, for the screens after the sale. */
public abstract class ComPedido extends TesteComServidor {

    static final String LOJA = "loja@vendr.test";
    /**
     * Rows in the layout pedido reads; PAO_DE_QUEIJO, with quantity 2 at 4.0, adds 8.0 to the
     * price and 2 to the item count.
     */
    static final Object[] PAO_DE_QUEIJO = {1205, "Pão de Queijo", "7891000100905", 2, 4.0};
    static final Object[] REFRIGERANTE = {1201, "Refrigerante Cola Lata 350ml", "7891000100103", 1, 5.5};
    static final Object[] MISTO = {1105, "Misto Quente", "7891000100400", 1, 12.0};

    @Before
    public void planos() {
        assinarPlanos();
    }

    /** FileProvider keeps each authority's roots in a static cache, under this test's data directory. */
    @After
    public void esquecerRaizesDoFileProvider() throws Exception {
        // Reflection reaches the private static cache; left filled, a later test would resolve
        // URIs against roots from a previous test's directory.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    protected void entrarComo(String email) {
        // Every account signs in with the same password, and the resulting screen goes to
        // proximaTela.
        proximaTela(entrar(email, "senha123").get());
    }

    /** An order as the sale screen builds it; each line is {id, descrição, código, quantidade, preço}. */
    protected static OrderSerializablemodel pedido(Object[]... linhas) {
        OrderSerializablemodel pedido = new OrderSerializablemodel();
        pedido.orderList = new ArrayList<>();
        // Price and count start at zero and grow line by line; e.g. PAO_DE_QUEIJO plus
        // REFRIGERANTE gives 2 × 4.0 + 1 × 5.5 = 13.5 and 3 items.
        pedido.price = 0d;
        pedido.theAmountItens = 0;
        for (Object[] linha : linhas) {
            // OrderItemModel is an inner class, so each item is created from this order instance.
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
        // The same timestamp goes into local_last_update and is returned for the last extra of
        // pedidoFinalizado.
        long local = System.currentTimeMillis();
        PedidoModel modelo = new PedidoModel();
        // -1 marks an order not yet saved on the server; the items and the instalment point at the
        // same -1.
        modelo.setId_pedido(-1);
        modelo.setId_consumidor(consumidor);
        modelo.setValor_pedido(pedido.price);
        modelo.setId_vendedor(new SessionManager(RuntimeEnvironment.getApplication()).getSalesman());
        modelo.setLocal_last_update(local);
        modelo.setAtivo(true);
        JSONArray itens = new JSONArray();
        for (OrderSerializablemodel.OrderItemModel linha : pedido.orderList) {
            PedidoItemModel item = new PedidoItemModel();
            // Item ids count down as -1, -2 and so on, so each unsaved line has its own negative
            // id.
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
        // A single instalment paying the whole price, e.g. 13.5 due and 13.5 paid.
        parcela.setValor_pago(pedido.price);

        JSONObject payload = new JSONObject().put("listPedido", new JSONArray().put(modelo.getJsonObject()))
                .put("listPedidoItem", itens).put("listPedidoParcela", new JSONArray().put(parcela.getJsonObject()));
        // A one-element array lets the anonymous callback set a flag that this method reads.
        boolean[] postado = new boolean[1];
        JwtSyncApi.getInstance(RuntimeEnvironment.getApplication()).PostFullPay(payload, new ServerCallback() {
            public void onSuccess() { postado[0] = true; }
            public void onFailure(String result, Integer code) { throw new AssertionError(result); }
        });
        esperar(() -> postado[0]);
        return local;
    }

    protected int ultimoPedido() throws Exception {
        // Reads id_pedido from the last order in the server's list.
        return servidor.pedidos().getJSONObject(servidor.pedidos().length() - 1).getInt("id_pedido");
    }

    /** The intent checkout opens the finished order with (request 106). */
    protected static Intent pedidoFinalizado(OrderSerializablemodel pedido, Long local) {
        return new Intent(RuntimeEnvironment.getApplication(), PedidoFinalizadoActivty.class)
                .putExtra("valor", pedido.price).putExtra("order_info_extra", pedido).putExtra("last", local);
    }

    protected static PedidoFinalizadoActivty abrirPedidoFinalizado(OrderSerializablemodel pedido, Long local) {
        // setup() takes the activity through create, start and resume, so its views are ready when
        // it is returned.
        return Robolectric.buildActivity(PedidoFinalizadoActivty.class, pedidoFinalizado(pedido, local)).setup().get();
    }

    /** A printer paired with the phone; the old Bluetooth permissions are granted at install. */
    protected static void impressoraPareada(String... maisPermissoes) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN);
        // Granted on the application's shadow, so every activity in the test sees them; extra
        // runtime permissions come in through maisPermissoes.
        shadowOf(app).grantPermissions(maisPermissoes);
        BluetoothAdapter adaptador = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // Exactly one bonded device is reported, at a fixed address.
        shadowOf(adaptador).setBondedDevices(Collections.singleton(adaptador.getRemoteDevice("00:11:22:33:44:55")));
    }

    /** Like esperar, but lets the clock run, for what polls on a timer. */
    protected void esperarComRelogio(BooleanSupplier condicao) {
        esperar(() -> {
            // Each check advances the paused main looper by one second, so a 5 s polling delay
            // passes after five checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return condicao.getAsBoolean();
        });
    }

    /** Starts EmitirNFCeService as checkout does and runs it as the system would, until it stops itself. */
    protected void emitirNoServico(Activity tela) {
        EmitirNFCeService.start(tela);
        // start only asks the system; Robolectric records the intent, which is then used to build
        // and start the service by hand, with start id 1 and no flags.
        ServiceController<EmitirNFCeService> servico = Robolectric.buildService(EmitirNFCeService.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1);
        esperarComRelogio(() -> shadowOf(servico.get()).isStoppedBySelf());
    }

    /** Waits for EmitirNFCeActivity's four lists and picks CFOP 5102, no transport, in person. */
    protected void preencher(EmitirNFCeActivity emissao) {
        // The loading view hides only after all four lists have answered, so by then the spinners
        // have their adapters.
        esperar(() -> emissao.findViewById(R.id.loadding).getVisibility() == View.GONE);
        escolher(emissao, R.id.sp_cfop, 1);
        escolher(emissao, R.id.sp_modalidade_frete, 5);
        escolher(emissao, R.id.sp_tipo_atendimento, 1);
    }

    /** As a touch on the open drop-down: the item's text goes in and the listener hears it. */
    private static void escolher(Activity tela, int id, int posicao) {
        MaterialBetterSpinner lista = tela.findViewById(id);
        // Opening the drop-down first mirrors a real touch before an item is chosen.
        lista.performClick();
        // A ListView sharing the spinner's adapter is passed as parent, because the activity's
        // listener reads the item through parent.getItemAtPosition.
        ListView itens = new ListView(tela);
        itens.setAdapter(lista.getAdapter());
        // setText with filter false writes the item's text without refiltering the list, so
        // validation sees a chosen value.
        lista.setText(lista.getAdapter().getItem(posicao).toString(), false);
        lista.dismissDropDown();
        lista.getOnItemClickListener().onItemClick(itens, null, posicao, posicao);
    }

    /** The intent inside the chooser the activity started. */
    protected static Intent escolhido(Activity activity) {
        // The started intent is the chooser; the ACTION_VIEW or ACTION_SEND intent inside it is
        // its EXTRA_INTENT.
        return shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    }
}
