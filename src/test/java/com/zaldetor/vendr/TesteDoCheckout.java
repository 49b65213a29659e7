package com.zaldetor.vendr;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zaldetor.vendr.presenter.view.LoginActivity;
import com.zaldetor.vendr.presenter.view.formpayment.FormOfPaymentActivity;
import com.zaldetor.vendr.ui.activity.CheckoutActivity;
import com.zaldetor.vendr.ui.activity.CliqueParaComecarActivity;
import com.zaldetor.vendr.ui.activity.ListaClientesActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

/** Takes a seller from sign-in to the checkout with a cart, the way the app gets there. */
public abstract class TesteDoCheckout extends TesteComServidor {

    static final String AUTOATENDIMENTO = "autoatendimento@vendr.test";
    static final String LOJA = "loja@vendr.test";
    // Seeded barcodes; at loja: cola R$ 5,50, pão de queijo R$ 4,00, brigadeiro R$ 3,00.
    static final String REFRIGERANTE = "7891000100103";
    static final String PAO_DE_QUEIJO = "7891000100905";
    static final String BRIGADEIRO = "7891000100608";

    protected MainActivity venda;
    protected Intent paraCheckout;
    protected Intent paraLista;
    /**
     * Kept from configurar, so subclasses can read the values given to Remote Config.
     */
    protected Map<String, Object> config;

    @Before
    public void planos() {
        assinarPlanos();
    }

    @Override
    protected void configurar(Map<String, Object> config) {
        this.config = config;
    }

    /** Signs in, starts a sale, scans the codes into the cart and opens the checkout from the cart button. */
    protected CheckoutActivity abrirCheckout(String email, String... codigos) {
        LoginActivity login = entrar(email, "senha123").get();
        CliqueParaComecarActivity inicio = Robolectric.buildActivity(CliqueParaComecarActivity.class,
                proximaTela(login)).setup().get();
        inicio.findViewById(R.id.click_para_comecar).performClick();
        venda = Robolectric.buildActivity(MainActivity.class, proximaTela(inicio)).setup().get();
        RecyclerView produtos = venda.findViewById(R.id.rv_produtos);
        // Scanned codes are only found once the catalogue has loaded.
        esperar(() -> produtos.getAdapter() != null && produtos.getAdapter().getItemCount() > 0);
        EditText codigo = venda.findViewById(R.id.codigo_de_barras);
        for (String c : codigos) {
            codigo.setText(c);
            // Three seconds of looper clock per code, so each lookup finishes before the next code
            // replaces it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        }
        // Category rows also hold a "click" view: the cart button is the one in the cart bar.
        venda.findViewById(R.id.rv_carrinho).findViewById(R.id.click).performClick();
        // Consumes the started intent; it is kept so results can be matched later.
        paraCheckout = proximaTela(venda);
        return Robolectric.buildActivity(CheckoutActivity.class, paraCheckout).setup().get();
    }

    /** Opens the payment form from the checkout, taps a method and hands its answer back. */
    protected void escolherForma(CheckoutActivity checkout, int botao) {
        checkout.findViewById(R.id.goFormPayment).performClick();
        Intent intent = proximaTela(checkout);
        assertEquals(FormOfPaymentActivity.class.getName(), intent.getComponent().getClassName());
        FormOfPaymentActivity forma = Robolectric.buildActivity(FormOfPaymentActivity.class, intent).setup().get();
        // Lets the form finish setting up before the method button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        forma.findViewById(botao).performClick();
        // The form's result is handed to the checkout by hand, against the same intent that opened
        // it.
        shadowOf(checkout).receiveResult(intent, shadowOf(forma).getResultCode(), shadowOf(forma).getResultIntent());
    }

    /** In the last bottom sheet shown, the quick client's, fills what is given and taps the button; answers the sheet. */
    protected Dialog folhaDoCliente(String nome, String email, int botao) {
        Dialog folha = null;
        // Keeps the last BottomSheetDialog shown. If there is none, folha stays null and the next
        // lines throw.
        for (Dialog dialogo : ShadowDialog.getShownDialogs()) {
            if (dialogo instanceof BottomSheetDialog) folha = dialogo;
        }
        if (nome != null) ((EditText) folha.findViewById(R.id.nome)).setText(nome);
        if (email != null) ((EditText) folha.findViewById(R.id.email)).setText(email);
        folha.findViewById(botao).performClick();
        return folha;
    }

    /** Taps the remove button of a cart line and confirms in dialog_excluir_produto. */
    protected void removerLinha(CheckoutActivity checkout, String descricao) {
        tocarNaLinha(checkout.findViewById(R.id.recyclerviewprodutos), R.id.descricao, descricao, R.id.excluir);
        assertEquals(checkout.getString(R.string.label_remover_produto_carrinho), tituloDoDialogo());
        // Confirms the removal and lets the checkout update.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the client list from the checkout, waits for its clients and returns it. */
    protected ListaClientesActivity abrirLista(CheckoutActivity checkout, int clientes) {
        checkout.findViewById(R.id.selecionar_cliente).performClick();
        paraLista = proximaTela(checkout);
        ListaClientesActivity lista = Robolectric.buildActivity(ListaClientesActivity.class, paraLista).setup().get();
        RecyclerView linhas = lista.findViewById(R.id.list_cliente);
        // Waits for exactly this many rows, not at least this many.
        esperar(() -> linhas.getChildCount() == clientes);
        return lista;
    }

    /** Taps the client shown with this name and hands the list's answer back to the checkout. */
    protected void tocarCliente(ListaClientesActivity lista, CheckoutActivity checkout, String nome) {
        tocarNaLinha(lista.findViewById(R.id.list_cliente), R.id.nome, nome, R.id.click);
        // Passes the list's result back against the intent that opened it.
        shadowOf(checkout).receiveResult(paraLista, shadowOf(lista).getResultCode(), shadowOf(lista).getResultIntent());
    }

    /** In the row of a list showing this text in the view campo, taps the view alvo. */
    private static void tocarNaLinha(RecyclerView linhas, int campo, String texto, int alvo) {
        // Every row whose text matches is tapped, not only the first.
        for (int i = 0; i < linhas.getChildCount(); i++) {
            View linha = linhas.getChildAt(i);
            if (texto.equals(((TextView) linha.findViewById(campo)).getText().toString())) {
                linha.findViewById(alvo).performClick();
            }
        }
    }

    protected static String texto(Activity activity, int dentroDe, int id) {
        return texto(activity.findViewById(dentroDe), id);
    }

    /** The title of the last plain dialog shown (dialog_excluir_produto, dialog_erro_de_cliente). */
    protected static String tituloDoDialogo() {
        // Fails with a cast or null error if the latest dialog has no title_fatura TextView.
        View titulo = ShadowDialog.getLatestDialog().findViewById(R.id.title_fatura);
        return ((TextView) titulo).getText().toString();
    }
}
