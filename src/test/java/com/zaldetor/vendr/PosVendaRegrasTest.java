/*
 * Checks rules the post-sale screens rely on, reading printed receipts back from EscPosPrinter. A
 * print tap is ignored until the order number has loaded, and the receipt use case applies
 * discounts, fees and the line count. The NFC-e tests check three cases. A seller's plan is
 * checked before any order lookup, and a child seller passes the server's check. A note is
 * rejected for the client's CPF and succeeds when reissued with a valid CPF on the note.
 */
package com.zaldetor.vendr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.dantsu.escposprinter.EscPosPrinter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zaldetor.vendr.api.model.OrderSerializablemodel;
import com.zaldetor.vendr.domain.model.PrintCupomParamsModel;
import com.zaldetor.vendr.domain.model.UserInfo;
import com.zaldetor.vendr.domain.usecases.GetPrinterCupomUseCaseImpl;
import com.zaldetor.vendr.ui.activity.EmitirNFCeActivity;
import com.zaldetor.vendr.ui.activity.PedidoFinalizadoActivty;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** The rules after the sale rests on: the receipt's lines, the NFC-e plan, and where polling ends. */
public class PosVendaRegrasTest extends ComPedido {

    @Test
    public void cupomAntesDoNumeroELinhasDoCupom() throws Exception {
        entrarComo(LOJA);
        // The printer is paired with the connect and scan permissions passed along, so only the
        // missing order number can stop the tap.
        impressoraPareada(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        EscPosPrinter.limparImpressos();
        OrderSerializablemodel pedido = pedido(PAO_DE_QUEIJO, REFRIGERANTE);
        // Tapped while the order number is still loading: nothing is printed, nothing breaks.
        ActivityController<PedidoFinalizadoActivty> tela = Robolectric
                .buildActivity(PedidoFinalizadoActivty.class, pedidoFinalizado(pedido, postar(pedido, null, 1))).create();
        tela.get().findViewById(R.id.btn_print_cupom).performClick();
        assertTrue(EscPosPrinter.impressos().isEmpty());
        tela.start().resume().visible();
        // Waits until the number field holds more than one character.
        esperar(() -> texto(tela.get(), R.id.numero_do_pedido).length() > 1);

        // A discount wins over a fee and marks the line; a fee is added per unit; lines are counted.
        pedido.orderList.get(0).desconto = 0.5;
        pedido.orderList.get(0).taxa = 9.0;
        pedido.orderList.get(1).taxa = 0.25;
        // The use case is called directly, outside the screen, with the store name and the seller.
        // The receipt read below is the first one printed since the list was cleared.
        new GetPrinterCupomUseCaseImpl().printCupom(new PrintCupomParamsModel(7, pedido, new ArrayList<>(),
                new UserInfo("Mercearia Central", LOJA)));
        String cupom = EscPosPrinter.impressos().get(0);
        assertTrue(cupom, cupom.contains("2 x R$3,50 = [R]R$7,00 * "));
        assertTrue(cupom, cupom.contains("1 x R$5,75 = [R]R$5,75"));
        assertTrue(cupom, cupom.contains("Qtde itens: [R]<b>2"));
    }

    @Test
    public void planoDaNFCe() throws Exception {
        entrarComo("semnfce@vendr.test");
        // This seller has nothing to sell; the plan is checked before the order is looked at.
        PedidoFinalizadoActivty semPlano = abrirPedidoFinalizado(pedido(), null);
        semPlano.findViewById(R.id.btn_emitir_nfce).performClick();
        esperar(() -> semPlano.getSupportFragmentManager().findFragmentByTag("DialogPremium") != null);
        // The plan gate keeps the emission screen from opening.
        assertNull(shadowOf(semPlano).getNextStartedActivity());
        // Nor does the service emit one in the background.
        emitirNoServico(semPlano);
        assertEquals(0, servidor.notas().length());

        // A child seller is checked on the server, against its parent's plan and account.
        entrarComo("filho@vendr.test");
        OrderSerializablemodel pedido = pedido(PAO_DE_QUEIJO);
        PedidoFinalizadoActivty filho = abrirPedidoFinalizado(pedido, postar(pedido, 1121, 1));
        filho.findViewById(R.id.btn_emitir_nfce).performClick();
        // The child seller passes and reaches the emission screen.
        assertEquals(EmitirNFCeActivity.class.getName(), proximaTela(filho).getComponent().getClassName());
    }

    /**
     * Reads the message of the AlertBasicDialog fragment; there must be one showing.
     */
    private static String alerta(FragmentActivity tela) {
        DialogFragment alerta = (DialogFragment) tela.getSupportFragmentManager().findFragmentByTag("AlertBasicDialog");
        return ((TextView) alerta.getDialog().findViewById(R.id.mensage)).getText().toString();
    }

    @Test
    public void clienteInvalidoERejeitadoAteOCpfNaNota() throws Exception {
        entrarComo(LOJA);
        OrderSerializablemodel pedido = pedido(PAO_DE_QUEIJO);
        PedidoFinalizadoActivty tela = abrirPedidoFinalizado(pedido, postar(pedido, 1122, 1));
        tela.findViewById(R.id.btn_emitir_nfce).performClick();
        // The emission screen is built from the intent the finished-order screen started, and it
        // warns at once that the client's CPF is invalid.
        EmitirNFCeActivity emissao = Robolectric.buildActivity(EmitirNFCeActivity.class, proximaTela(tela)).setup().get();
        assertEquals("CPF do cliente inválido", alerta(emissao));
        preencher(emissao);

        // Polling stops at the rejection, and the note can be issued again.
        emissao.findViewById(R.id.btn_emitir_nfce).performClick();
        // Polling runs on the clock, and the re-enabled button marks its end.
        esperarComRelogio(() -> emissao.findViewById(R.id.btn_emitir_nfce).isEnabled());
        assertEquals("Rejeição: CPF do destinatário inválido", alerta(emissao));

        ((CheckBox) emissao.findViewById(R.id.cb_cpf_na_nota)).setChecked(true);
        EditText cpf = emissao.findViewById(R.id.et_cpf);
        // A number of eleven equal digits gets a field error, and no note is sent.
        cpf.setText("11111111111");
        emissao.findViewById(R.id.btn_emitir_nfce).performClick();
        assertNotNull(cpf.getError());
        cpf.setText("39053344705");
        emissao.findViewById(R.id.btn_emitir_nfce).performClick();
        // The bottom sheet marks a finished emission.
        esperarComRelogio(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        JSONArray notas = servidor.notas();
        // Both attempts are stored, in order: the rejected one first, then the approved one
        // carrying the CPF digits as typed.
        assertEquals(2, notas.length());
        assertEquals("rejected", notas.getJSONObject(0).getString("state"));
        assertEquals("approved", notas.getJSONObject(1).getString("state"));
        assertEquals("39053344705", notas.getJSONObject(1).getString("cpf"));
    }
}
