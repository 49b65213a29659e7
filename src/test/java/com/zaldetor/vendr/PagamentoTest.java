/*
 * Drives the payment screens directly, logged in as the store, each built with the intent and
 * extras its caller would pass. The card terminal screen is checked through its result code and
 * "result" extra, and through PlugPag static fields that record the amount sent and the QR
 * screen's handshake. The payment link tests post an order, pick a due date and read the invoice
 * the server recorded; the share and view intents must carry its URL. Two tests register a store
 * app and turn on activity checking, so the other app counts as absent and its store page opens.
 * PlugPag's latch and activity fields are static and shared, so the QR test clears them at its
 * end.
 */
package com.zaldetor.vendr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ComponentName;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zaldetor.vendr.data.local.model.PaymentInfoModel;
import com.zaldetor.vendr.presenter.view.payment_little_machine.PaymentLittleMachineActivity;
import com.zaldetor.vendr.ui.Utils.MaskUtils;
import com.zaldetor.vendr.ui.Utils.SessionManager;
import com.zaldetor.vendr.ui.activity.CheckoutActivity;
import com.zaldetor.vendr.ui.activity.LinkPagamentoActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.Calendar;
import java.util.concurrent.CountDownLatch;

import br.com.obnelia.pagseguro.plugpag.PlugPag;
import br.com.obnelia.pagseguro.plugpag.qrcode.utils.QRCodeView;
import br.com.obnelia.pagseguro.plugpag.qrcode.view.QrCodeActivity;

/** Payments: the PagSeguro card terminal, the payment link and the SDK's QR screen. */
public class PagamentoTest extends ComPedido {

    /** A screen opened as its caller opens it: with the one extra it passes. */
    private static <T extends Activity> T abrir(Class<T> tela, String extra, Serializable valor) {
        // A long or a model passed here travels as a Serializable extra under the given key.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), tela).putExtra(extra, valor);
        return Robolectric.buildActivity(tela, intent).setup().get();
    }

    /** A terminal chosen in the settings, then the screen checkout's finishSale opens (request 1123). */
    private static PaymentLittleMachineActivity maquininha(String terminal, PaymentInfoModel info) {
        // The terminal name is stored in the session before the screen is built, so it is already
        // there when the screen starts. An empty name leads to the not-connected dialog in the
        // refusal test.
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).setBluetoothDeviceNamePagSeguro(terminal);
        return abrir(PaymentLittleMachineActivity.class, "paymentInfoModel", info);
    }

    @Test
    public void maquininhaCobraCreditoParceladoNoTerminalEscolhido() {
        entrarComo(LOJA);
        // The model carries a count of 3, the value 25.5 and the label "A prazo"; the deadline
        // line joins label and count as "A prazo x3". The value is formatted with the app's own
        // currency mask, so the check does not depend on the locale.
        PaymentLittleMachineActivity tela = maquininha("PAX D195", new PaymentInfoModel(3, 25.5, "A prazo"));
        assertEquals(MaskUtils.formatValueCurrency(25.5), texto(tela, R.id.tvValue));
        assertEquals("A prazo x3", texto(tela, R.id.tvDeadline));

        tela.findViewById(R.id.clickCredit).performClick();
        // The payment runs after the click returns, so the test waits for the screen to finish
        // before reading its result.
        esperar(tela::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(tela).getResultCode());
        // Credit answers 1 and the debit case below answers 2; a missing extra would read as 0.
        assertEquals(1, shadowOf(tela).getResultIntent().getIntExtra("result", 0));
        // The terminal's messages were shown over the screen while it worked.
        assertEquals("Aprovado", texto(tela, R.id.loaddingMessage));
    }

    @Test
    public void maquininhaSemTerminalRecusaEDebitoResponde2() {
        entrarComo(LOJA);
        // With an empty terminal name, the debit tap shows an AlertDialog with the not-connected
        // text. The screen stays open until that dialog's positive button is pressed, then
        // finishes cancelled.
        PaymentLittleMachineActivity recusada = maquininha("", new PaymentInfoModel(1, 12.0, "À vista"));
        recusada.findViewById(R.id.clickDebit).performClick();
        esperar(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialogo = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(recusada.getString(R.string.pagamento_terminal_nao_conectado),
                ((TextView) dialogo.findViewById(android.R.id.message)).getText().toString());
        assertFalse(recusada.isFinishing());
        dialogo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        esperar(recusada::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(recusada).getResultCode());

        // 19.99 * 100 is 1998.999...: the terminal is asked for the cents shown.
        PaymentLittleMachineActivity debito = maquininha("PAX D195", new PaymentInfoModel(1, 19.99, "À vista"));
        debito.findViewById(R.id.clickDebit).performClick();
        esperar(debito::isFinishing);
        assertEquals(2, shadowOf(debito).getResultIntent().getIntExtra("result", 0));
        // ultimoValor holds the amount of the last terminal call in cents; a plain int truncation
        // would have sent 1998.
        assertEquals(1999, PlugPag.ultimoValor);
    }

    /** Checkout opens it for a link order (request 900) with the order's local_last_update. */
    private LinkPagamentoActivity link(long local) {
        // The order's local_last_update, boxed to Long, is the extra the screen gets under this
        // key.
        return abrir(LinkPagamentoActivity.class, "forma_pagamento_info", local);
    }

    /**
     * Opens the date picker from the due-date field, moves it dias days from today and confirms.
     * Calendar rolls months and years over, so a date near a month's end plus 3 lands in the next
     * month, and a negative count gives a past date. The final idle runs whatever the confirm
     * posted to the main looper before the test reads the screen.
     */
    private static void vencimento(LinkPagamentoActivity tela, int dias) {
        tela.findViewById(R.id.data_vencimento).performClick();
        DatePickerDialog seletor = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar dia = Calendar.getInstance();
        dia.add(Calendar.DAY_OF_MONTH, dias);
        seletor.updateDate(dia.get(Calendar.YEAR), dia.get(Calendar.MONTH), dia.get(Calendar.DAY_OF_MONTH));
        seletor.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void linkDePagamentoDoPedido() throws Exception {
        entrarComo(LOJA);
        // postar returns the order's local_last_update, which the link screen is opened with and
        // the invoice must carry back.
        long local = postar(pedido(PAO_DE_QUEIJO), 1121, 58);
        LinkPagamentoActivity tela = link(local);
        vencimento(tela, 3);
        tela.findViewById(R.id.gerar_fatura).performClick();
        // The share button becoming visible is the sign that generation has finished.
        esperar(() -> tela.findViewById(R.id.btn_compartilhar).getVisibility() == View.VISIBLE);
        JSONObject fatura = servidor.faturas().getJSONObject(0);
        assertEquals(local, fatura.getLong("local_last_update"));
        String url = fatura.getString("urlFatura");

        // A messaging app that takes shared text.
        IntentFilter filtro = new IntentFilter(Intent.ACTION_SEND, "text/plain");
        // startActivity adds CATEGORY_DEFAULT to implicit intents, so a filter without it would
        // match none of them.
        filtro.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName mensageiro = new ComponentName("com.mensageiro", "com.mensageiro.Compartilhar");
        shadowOf(tela.getPackageManager()).addActivityIfNotPresent(mensageiro);
        shadowOf(tela.getPackageManager()).addIntentFilterForActivity(mensageiro, filtro);
        tela.findViewById(R.id.btn_compartilhar).performClick();
        // The share intent taken from the chooser must carry the invoice URL as its text.
        Intent compartilhar = escolhido(tela);
        assertEquals(Intent.ACTION_SEND, compartilhar.getAction());
        assertEquals(url, compartilhar.getStringExtra(Intent.EXTRA_TEXT));
        // Viewing starts ACTION_VIEW with the same URL as its data.
        tela.findViewById(R.id.btn_vizualizar).performClick();
        Intent ver = shadowOf(tela).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, ver.getAction());
        assertEquals(url, ver.getDataString());

        // Closing answers checkout's request 900, which goes on to the finished order.
        tela.findViewById(R.id.cancelar).performClick();
        assertTrue(tela.isFinishing());
    }

    @Test
    public void linkSemDataOuVencidoNaoEGerado() throws Exception {
        entrarComo(LOJA);
        LinkPagamentoActivity tela = link(postar(pedido(PAO_DE_QUEIJO), 1121, 58));
        // With no date picked, the field gets an error and the button stays.
        tela.findViewById(R.id.gerar_fatura).performClick();
        assertNotNull(((EditText) tela.findViewById(R.id.data_vencimento)).getError());
        assertEquals(View.VISIBLE, tela.findViewById(R.id.gerar_fatura).getVisibility());

        // With yesterday's date, a dialog holding the invoice title view appears instead. The
        // server has no invoice at the end, for either attempt.
        vencimento(tela, -1);
        tela.findViewById(R.id.gerar_fatura).performClick();
        esperar(() -> ShadowDialog.getLatestDialog().findViewById(R.id.title_fatura) != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, tela.findViewById(R.id.gerar_fatura).getVisibility());
        assertEquals(0, servidor.faturas().length());
    }

    @Test
    public void linkComSessaoVencidaPodeSerGeradoDeNovo() throws Exception {
        // Token validity is set on the server before logging in. Generation then fails with a
        // "Token Expired" toast, and the button stays visible so it can be tapped again.
        servidor.validadeTokens(60, 60);
        entrarComo(LOJA);
        LinkPagamentoActivity tela = link(postar(pedido(PAO_DE_QUEIJO), 1121, 58));
        vencimento(tela, 3);
        tela.findViewById(R.id.gerar_fatura).performClick();
        assertEquals("Token Expired", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, tela.findViewById(R.id.gerar_fatura).getVisibility());
    }

    /** A store app that opens market:// links; the other Vendr app is not installed. */
    private static void soALoja() {
        ComponentName loja = new ComponentName("com.loja", "com.loja.Detalhes");
        IntentFilter filtro = new IntentFilter(Intent.ACTION_VIEW);
        filtro.addCategory(Intent.CATEGORY_DEFAULT);
        filtro.addDataScheme("market");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(loja);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(loja, filtro);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    @Test
    public void voltarDoLinkDoOutroAppSemEleAbreALoja() throws Exception {
        entrarComo(LOJA);
        soALoja();
        // The screen is opened under the "local_last" key rather than checkout's key.
        LinkPagamentoActivity doOutroApp = abrir(LinkPagamentoActivity.class, "local_last", postar(pedido(PAO_DE_QUEIJO), 1121, 58));
        doOutroApp.findViewById(R.id.cancelar).performClick();
        // Closing sends the user to the other app's store details page.
        assertEquals("market://details?id=br.com.lansanix.vendr", shadowOf(doOutroApp).getNextStartedActivity().getDataString());
    }

    @Test
    public void checkoutDoOutroAppRemoveLinhaEVaiALoja() throws Exception {
        entrarComo(LOJA);
        long local = postar(pedido(PAO_DE_QUEIJO, REFRIGERANTE), 1121, 58);
        // The checkout intent carries the order's local_last_update, the total of 13.5 and the
        // logged-in seller.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckoutActivity.class).putExtra("lastupdate", local)
                .putExtra("valor", 13.5).putExtra("id_vendedor", new SessionManager(RuntimeEnvironment.getApplication()).getSalesman());
        CheckoutActivity checkout = Robolectric.buildActivity(CheckoutActivity.class, intent).setup().get();
        RecyclerView linhas = checkout.findViewById(R.id.recyclerviewprodutos);
        // Both lines must be shown before one is removed.
        esperar(() -> linhas.getChildCount() == 2);
        // Opened with no order, the screen builds one from the lines left.
        linhas.getChildAt(0).findViewById(R.id.excluir).performClick();
        // The removal only happens once the dialog's ok button confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        esperar(() -> linhas.getChildCount() == 1);
        // The footer counts the one line left.
        assertEquals("1 itens", texto(checkout.findViewById(R.id.rodape), R.id.qtd_itens));

        // Back from the link with the other app missing: its store page.
        soALoja();
        checkout.findViewById(R.id.pagar_link_de_pagamento).performClick();
        Intent paraLink = shadowOf(checkout).getNextStartedActivity();
        // The link screen's RESULT_OK is handed back as if it had returned. Checkout then fails to
        // reach the other app and opens the store page.
        shadowOf(checkout).receiveResult(paraLink, Activity.RESULT_OK, null);
        assertEquals("market://details?id=br.com.lansanix.vendr", shadowOf(checkout).getNextStartedActivity().getDataString());
    }

    @Test
    public void telaDoQrCodeMostraOCodigoELiberaOLatch() throws Exception {
        entrarComo(LOJA);
        // The SDK opens it with the code and the amount in cents, and waits on the latch.
        String codigo = "00020126360014br.gov.bcb.pix0114+5511999999999520400005303986540512.345802BR";
        // The latch is set before the activity is built. A zero count and the same activity in
        // mqQrCodeActivity show that the screen announced itself while starting.
        PlugPag.latch = new CountDownLatch(1);
        QrCodeActivity tela = Robolectric.buildActivity(QrCodeActivity.class,
                QrCodeActivity.newInstance(RuntimeEnvironment.getApplication(), codigo, 1234, 0)).setup().get();
        assertEquals(0, PlugPag.latch.getCount());
        assertSame(tela, PlugPag.mqQrCodeActivity);

        QRCodeView qr = tela.findViewById(br.com.obnelia.pagseguro.plugpag.R.id.qrCodeView);
        // The drawn code is read back: the bitmap's ARGB pixels feed ZXing's luminance source, the
        // hybrid binarizer and the QR reader, which must return the exact string given. The width
        // is used for both sides, so the bitmap is taken to be square.
        Bitmap imagem = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int lado = imagem.getWidth();
        int[] pontos = new int[lado * lado];
        imagem.getPixels(pontos, 0, lado, 0, 0, lado, lado);
        BinaryBitmap lido = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(lado, lado, pontos)));
        assertEquals(codigo, new QRCodeReader().decode(lido).getText());
        assertEquals("R$ 12,34", texto(tela, br.com.obnelia.pagseguro.plugpag.R.id.textview_value));

        // The static close finishes the activity the SDK holds.
        QrCodeActivity.close();
        assertTrue(tela.isFinishing());
        // Both fields are cleared so later tests see neither this activity nor a used-up latch.
        PlugPag.mqQrCodeActivity = null;
        PlugPag.latch = null;
    }
}
