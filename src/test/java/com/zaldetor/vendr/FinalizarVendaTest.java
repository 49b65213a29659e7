/*
 * Takes CheckoutActivity and the screens it opens through whole sales against the test server,
 * with the cart, seller and checkout intent set up by the inherited abrirCheckout. Screens do not
 * chain by themselves under Robolectric. Each test reads the intent a screen started with
 * proximaTela, builds the next activity from it, and passes results back with receiveResult, so
 * the path from the sale screen through the checkout to the client list, payment form or finished
 * order is put together step by step. Outcomes are checked on the views and on what servidor
 * recorded: orders, clients and sent receipts.
 */
package com.zaldetor.vendr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zaldetor.vendr.api.EmitirNFCeService;
import com.zaldetor.vendr.databinding.ActivityAddClienteBinding;
import com.zaldetor.vendr.presenter.view.formpayment.FormOfPaymentActivity;
import com.zaldetor.vendr.ui.Fragment.MeiosDePagamentoFragment;
import com.zaldetor.vendr.ui.Utils.MaskUtils;
import com.zaldetor.vendr.ui.Utils.SessionManager;
import com.zaldetor.vendr.ui.activity.AddClienteActivity;
import com.zaldetor.vendr.ui.activity.CheckoutActivity;
import com.zaldetor.vendr.ui.activity.FormaDePagamentoActivity;
import com.zaldetor.vendr.ui.activity.LinkPagamentoActivity;
import com.zaldetor.vendr.ui.activity.ListaClientesActivity;
import com.zaldetor.vendr.ui.activity.PedidoFinalizadoActivty;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

/** The checkout: cart lines, the client, the payment form and each way a sale ends. */
public class FinalizarVendaTest extends TesteDoCheckout {

    @Test
    public void carrinhoMostraTotaisERemoveLinhas() {
        // Cola twice and pão de queijo once give two lines, because equal products share a line; 2
        // × 5.5 + 4.0 = 15.0 over 3 units.
        CheckoutActivity checkout = abrirCheckout(LOJA, REFRIGERANTE, REFRIGERANTE, PAO_DE_QUEIJO);
        RecyclerView linhas = checkout.findViewById(R.id.recyclerviewprodutos);
        assertEquals(2, linhas.getChildCount());
        assertEquals(MaskUtils.formatValueCurrency(15.0), texto(checkout, R.id.rodape, R.id.valor));
        assertEquals("3 itens", texto(checkout, R.id.rodape, R.id.qtd_itens));

        // Removing the single-unit line leaves 11.0 over 2 units.
        removerLinha(checkout, "Pão de Queijo");
        assertEquals(1, linhas.getChildCount());
        assertEquals(MaskUtils.formatValueCurrency(11.0), texto(checkout, R.id.rodape, R.id.valor));
        assertEquals("2 itens", texto(checkout, R.id.rodape, R.id.qtd_itens));

        // The last line removed goes back to the sale screen with the emptied cart.
        removerLinha(checkout, "Refrigerante Cola Lata 350ml");
        assertTrue(checkout.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(checkout).getResultCode());
    }

    @Test
    public void clienteDaListaEClienteNovo() throws Exception {
        CheckoutActivity checkout = abrirCheckout(LOJA, PAO_DE_QUEIJO);
        ListaClientesActivity lista = abrirLista(checkout, 3);
        RecyclerView linhas = lista.findViewById(R.id.list_cliente);
        SearchView busca = lista.findViewById(R.id.search_view);
        // Filtering narrows the list to one row, and an empty query restores the three.
        busca.setQuery("carlos", false);
        esperar(() -> linhas.getChildCount() == 1);
        busca.setQuery("", false);
        esperar(() -> linhas.getChildCount() == 3);

        // The add button opens the client form; its intent is kept so the result can be returned
        // to the list later.
        lista.findViewById(R.id.btn_add_cliente).performClick();
        Intent paraCadastro = proximaTela(lista);
        AddClienteActivity cadastro = Robolectric.buildActivity(AddClienteActivity.class, paraCadastro).setup().get();
        ActivityAddClienteBinding campos = ActivityAddClienteBinding.bind(cadastro.findViewById(R.id.codinator));
        // The first save has a valid name but a bad e-mail, an invalid CPF and a short CEP; the
        // e-mail error sits on its layout, the others on the fields themselves.
        campos.nome.setText("Bruna Alves");
        campos.email.setText("bruna.alves@");
        campos.cpf.setText("12345678900");
        campos.cep.setText("0131");
        campos.salvarCliente.performClick();
        assertNull(campos.nome.getError());
        assertNotNull(campos.textInputLayoutEmail.getError());
        assertNotNull(campos.cpf.getError());
        assertNotNull(campos.cep.getError());

        // Digits typed bare are formatted by the form's masks, as the asserts below show.
        campos.email.setText("bruna.alves@cliente.test");
        campos.cpf.setText("52998224725");
        campos.telefone.setText("11987654321");
        campos.cep.setText("01310100");
        campos.cidade.setText("São Paulo");
        campos.estado.setSelection(24); // SP
        assertEquals("529.982.247-25", campos.cpf.getText().toString());
        assertEquals("(11) 98765-4321", campos.telefone.getText().toString());
        assertEquals("01310-100", campos.cep.getText().toString());
        campos.salvarCliente.performClick();
        esperar(cadastro::isFinishing);
        // The server stores the new client last, with CPF and phone unmasked and the state as the
        // two-letter code of the spinner choice.
        JSONArray clientes = servidor.clientes(12);
        JSONObject novo = clientes.getJSONObject(clientes.length() - 1);
        assertEquals("Bruna Alves", novo.getString("nome"));
        assertEquals("52998224725", novo.getString("cpf_cnpj"));
        assertEquals("11987654321", novo.getString("fone"));
        assertEquals("SP", novo.getString("estado"));

        // Forwards the form's result to the list, which reloads and now shows four rows.
        shadowOf(lista).receiveResult(paraCadastro, shadowOf(cadastro).getResultCode(), null);
        esperar(() -> linhas.getChildCount() == 4);
        // Picking the client closes the list with result code 101 and fills in the checkout's
        // client label.
        tocarCliente(lista, checkout, "Bruna Alves");
        assertEquals(101, shadowOf(lista).getResultCode());
        assertEquals("Bruna Alves", ((TextView) checkout.findViewById(R.id.cliente)).getText().toString());
    }

    @Test
    public void formaDePagamentoSegueOPerfil() {
        CheckoutActivity checkout = abrirCheckout(LOJA, PAO_DE_QUEIJO);
        // This form-of-payment intent is reused below to build a second screen.
        checkout.findViewById(R.id.goFormPayment).performClick();
        Intent intent = proximaTela(checkout);
        FormOfPaymentActivity forma = Robolectric.buildActivity(FormOfPaymentActivity.class, intent).setup().get();
        // Idling applies the visibility changes the screen posts at start before isShown is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(forma.findViewById(R.id.zaldeTorBtn).isShown());
        assertFalse(forma.findViewById(R.id.zettleBtn).isShown());
        assertTrue(forma.findViewById(R.id.moneyBtn).isShown());

        // A card terminal stored for PagSeguro brings its button.
        SessionManager.getInstance(checkout).setBluetoothDeviceNamePagSeguro("PAX D195");
        // Built anew after a terminal name was stored in the session, the screen now shows the
        // extra button.
        FormOfPaymentActivity comTerminal = Robolectric.buildActivity(FormOfPaymentActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(comTerminal.findViewById(R.id.zettleBtn).isShown());
        // Pix ends the screen with result 101 and form id "60" as the data string, the same id a
        // pix order posts in the self-service test.
        comTerminal.findViewById(R.id.pixBtn).performClick();
        assertEquals(101, shadowOf(comTerminal).getResultCode());
        assertEquals("60", shadowOf(comTerminal).getResultIntent().getDataString());
    }

    @Test
    public void vendaEmDinheiroComClienteRapido() throws Exception {
        CheckoutActivity checkout = abrirCheckout(LOJA, REFRIGERANTE, PAO_DE_QUEIJO);
        // Money is chosen first; sending the quick-client sheet without a name sets an error on
        // the name field.
        escolherForma(checkout, R.id.moneyBtn);
        folhaDoCliente(null, null, R.id.enviar);
        assertNotNull(((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.nome)).getError());
        // With a name and an e-mail, the sheet creates the client and posts the order carrying
        // that client's id.
        folhaDoCliente("Bruna Alves", "bruna.alves@cliente.test", R.id.enviar);

        Intent paraFinalizado = proximaTela(checkout);
        assertEquals(PedidoFinalizadoActivty.class.getName(), paraFinalizado.getComponent().getClassName());
        JSONObject pedido = servidor.pedidos().getJSONObject(0);
        JSONArray clientes = servidor.clientes(12);
        JSONObject bruna = clientes.getJSONObject(clientes.length() - 1);
        assertEquals("bruna.alves@cliente.test", bruna.getString("email"));
        assertEquals(bruna.getInt("id_consumidor"), pedido.getInt("id_consumidor"));
        // No delivery option was chosen, so the order carries the pickup type.
        assertEquals("Retirar no local", pedido.getString("tipo_entrega_shop"));
        assertEquals(1, pedido.getJSONArray("parcelas").getJSONObject(0).getInt("id_forma_pagamento"));
        // Not self-service: no receipt by e-mail.
        assertTrue(servidor.recibosEnviados().isEmpty());

        PedidoFinalizadoActivty finalizado = Robolectric.buildActivity(PedidoFinalizadoActivty.class, paraFinalizado).setup().get();
        TextView numero = finalizado.findViewById(R.id.numero_do_pedido);
        // The order number loads asynchronously and is shown as # plus the order id.
        esperar(() -> ("#" + pedido.optInt("id_pedido")).equals(numero.getText().toString()));
        // Closing it ends the sale: 106 through the checkout to the sale screen, which closes.
        finalizado.findViewById(R.id.pular).performClick();
        // Each result is passed back by hand, one screen at a time.
        shadowOf(checkout).receiveResult(paraFinalizado, shadowOf(finalizado).getResultCode(), null);
        assertTrue(checkout.isFinishing());
        shadowOf(venda).receiveResult(paraCheckout, shadowOf(checkout).getResultCode(), null);
        assertTrue(venda.isFinishing());
    }

    @Test
    public void linkPedeClienteEAbreOPagamento() throws Exception {
        CheckoutActivity checkout = abrirCheckout(LOJA, PAO_DE_QUEIJO);
        escolherForma(checkout, R.id.zaldeTorBtn);
        // Without a client, the link choice asks for one, and cancelling posts nothing.
        assertEquals(checkout.getString(R.string.label_selecione_cliente_para_link), tituloDoDialogo());
        ShadowDialog.getLatestDialog().findViewById(R.id.cancelar).performClick();
        assertEquals(0, servidor.pedidos().length());

        // The client picked from the list is the one the link order carries, id 1121 below.
        tocarCliente(abrirLista(checkout, 3), checkout, "Ana Pereira");
        // With no server to answer, the error is shown and the link button works again.
        Map<String, Object> semServidor = new HashMap<>(config);
        semServidor.put("baseUrl", "http://127.0.0.1:9");
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(semServidor);
        checkout.findViewById(R.id.pagar_link_de_pagamento).performClick();
        // The connection error re-enables the link button so the seller can try again.
        esperarAviso(checkout, R.string.error_connection);
        assertTrue(checkout.findViewById(R.id.pagar_link_de_pagamento).isEnabled());
        // Back on the real server, choosing the link again posts the order and opens the link
        // screen.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(config);
        escolherForma(checkout, R.id.zaldeTorBtn);
        Intent paraLink = proximaTela(checkout);
        assertEquals(LinkPagamentoActivity.class.getName(), paraLink.getComponent().getClassName());
        JSONObject pedido = servidor.pedidos().getJSONObject(0);
        assertEquals(1121, pedido.getInt("id_consumidor"));
        assertEquals("Pagar com Vendr Link", pedido.getString("tipo_pagamento_shop"));
        assertEquals(58, pedido.getJSONArray("parcelas").getJSONObject(0).getInt("id_forma_pagamento"));
        // The link screen gets the order's local_last_update as its forma_pagamento_info extra.
        assertEquals(pedido.getLong("local_last_update"), paraLink.getSerializableExtra("forma_pagamento_info"));

        // The next checkout from the sale screen starts without Ana.
        CheckoutActivity seguinte = Robolectric.buildActivity(CheckoutActivity.class, paraCheckout).setup().get();
        escolherForma(seguinte, R.id.moneyBtn);
        // Skip closes the sheet, so one tap posts one order.
        assertFalse(folhaDoCliente(null, null, R.id.pular).isShowing());
        // Consumes the started intent; the order is the second one posted, index 1 after the link
        // order.
        proximaTela(seguinte);
        assertTrue(servidor.pedidos().getJSONObject(1).isNull("id_consumidor"));
    }

    @Test
    public void finalizarSemPagarEmAutoatendimentoEnviaORecibo() throws Exception {
        CheckoutActivity checkout = abrirCheckout(AUTOATENDIMENTO, REFRIGERANTE);
        // For the self-service seller the client picker is hidden, yet the link button still asks
        // for a client.
        assertFalse(checkout.findViewById(R.id.selecionar_cliente).isShown());
        checkout.findViewById(R.id.pagar_link_de_pagamento).performClick();
        assertEquals(checkout.getString(R.string.label_selecione_cliente_para_link), tituloDoDialogo());
        ShadowDialog.getLatestDialog().dismiss();

        // Finishing without paying shows a payment fragment; the loop picks it out of the fragment
        // manager, and the test fails if it is not there.
        checkout.findViewById(R.id.finalizar_sem_pagar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MeiosDePagamentoFragment meios = null;
        for (Fragment f : checkout.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeiosDePagamentoFragment) meios = (MeiosDePagamentoFragment) f;
        }
        // This seller has no payment link.
        assertEquals(View.GONE, meios.requireView().findViewById(R.id.rl_pagar_link).getVisibility());
        meios.requireView().findViewById(R.id.pix).performClick();
        // Pix plus the client sheet posts the order with form id 60.
        folhaDoCliente("Bruna Alves", "bruna.alves@cliente.test", R.id.enviar);

        assertEquals(PedidoFinalizadoActivty.class.getName(), proximaTela(checkout).getComponent().getClassName());
        JSONObject pedido = servidor.pedidos().getJSONObject(0);
        assertEquals(60, pedido.getJSONArray("parcelas").getJSONObject(0).getInt("id_forma_pagamento"));
        // For the self-service order the receipt goes out asynchronously, and the NFC-e emission
        // service is started.
        esperar(() -> servidor.recibosEnviados().contains(pedido.optInt("id_pedido")));
        assertEquals(EmitirNFCeService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void listaDeClientesComSessaoVencidaOuSemVendedor() {
        // Both token lifetimes are short, so the list's request after login meets an expired
        // session.
        servidor.validadeTokens(60, 60);
        // Consumes the login's next screen; only the stored session matters here.
        proximaTela(entrar(LOJA, "senha123").get());
        ListaClientesActivity vencida = Robolectric.buildActivity(ListaClientesActivity.class).setup().get();
        // The expired session ends the skeleton with the empty panel.
        esperar(() -> vencida.findViewById(R.id.no_network).getVisibility() == View.VISIBLE);

        // No seller in the session: no list, and typing a search breaks nothing.
        SessionManager.getInstance(vencida).setSalesman(0);
        ListaClientesActivity semVendedor = Robolectric.buildActivity(ListaClientesActivity.class).setup().get();
        ((SearchView) semVendedor.findViewById(R.id.search_view)).setQuery("ana", false);
    }

    @Test
    public void formaDePagamentoAntigaGuardaAEscolha() {
        proximaTela(entrar(LOJA, "senha123").get());
        // The older payment screen keeps an action bar and saves its choice in SharedPreferences.
        FormaDePagamentoActivity antiga = Robolectric.buildActivity(FormaDePagamentoActivity.class).setup().get();
        assertNotNull(antiga.getSupportActionBar());
        // Choosing the link finishes with result 101 and writes "Link de pagamento" under the
        // formapagamento key of the preferences file with the same name.
        antiga.findViewById(R.id.selecionar_link_pagamento).performClick();
        assertTrue(antiga.isFinishing());
        assertEquals(101, shadowOf(antiga).getResultCode());
        assertEquals("Link de pagamento", antiga.getSharedPreferences("formapagamento", Context.MODE_PRIVATE)
                .getString("formapagamento", null));
    }
}
