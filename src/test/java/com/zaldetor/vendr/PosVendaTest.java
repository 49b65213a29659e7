/*
 * Runs the post-sale flows against the server. Each test logs in, posts an order and opens the
 * finished-order screen for it; ultimoPedido gives the id the server assigned, which the screen
 * and the note must match. A receipt is printed after a Bluetooth permission is first denied and
 * then granted. An NFC-e is emitted from that screen with a client picked in checkout, and its
 * DANFE PDF is shared. A self-service seller has no button, and its note is emitted by the
 * service.
 */
package com.zaldetor.vendr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.dantsu.escposprinter.EscPosPrinter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;
import com.zaldetor.vendr.api.model.OrderSerializablemodel;
import com.zaldetor.vendr.api.model.VerificacaoClienteModel;
import com.zaldetor.vendr.ui.activity.EmitirNFCeActivity;
import com.zaldetor.vendr.ui.activity.PedidoFinalizadoActivty;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/** After the sale: the printed receipt, the NFC-e from the finished order, and in self-service. */
public class PosVendaTest extends ComPedido {

    @Test
    public void imprimeOCupomNaImpressoraPareada() throws Exception {
        entrarComo(LOJA);
        OrderSerializablemodel pedido = pedido(PAO_DE_QUEIJO, REFRIGERANTE);
        PedidoFinalizadoActivty tela = abrirPedidoFinalizado(pedido, postar(pedido, null, 1));
        int id = ultimoPedido();
        // The number appears as "#" followed by the server's id.
        esperar(() -> texto(tela, R.id.numero_do_pedido).equals("#" + id));
        // The printer is paired without granting permissions, so the print tap must ask for them.
        impressoraPareada();
        EscPosPrinter.limparImpressos();

        tela.findViewById(R.id.btn_print_cupom).performClick();
        ShadowActivity.PermissionsRequest permissoes = shadowOf(tela).getLastRequestedPermission();
        assertTrue(Arrays.asList(permissoes.requestedPermissions).contains(Manifest.permission.BLUETOOTH_CONNECT));
        // Denied: nothing printed and nothing asked again until the next tap.
        int[] negadas = new int[permissoes.requestedPermissions.length];
        for (int i = 0; i < negadas.length; i++) negadas[i] = tela.checkSelfPermission(permissoes.requestedPermissions[i]);
        shadowOf(tela).internalCallDispatchActivityResult("@android:requestPermissions:", permissoes.requestCode, Activity.RESULT_OK,
                new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissoes.requestedPermissions)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, negadas));
        // The same request object means no new request followed the denial.
        assertSame(permissoes, shadowOf(tela).getLastRequestedPermission());
        tela.findViewById(R.id.btn_print_cupom).performClick();
        permissoes = shadowOf(tela).getLastRequestedPermission();
        assertTrue(EscPosPrinter.impressos().isEmpty());
        // The permissions are granted in the shadow application first, then the callback is called
        // directly. The receipt is read right after it returns.
        shadowOf(tela.getApplication()).grantPermissions(permissoes.requestedPermissions);
        int[] concedidas = new int[permissoes.requestedPermissions.length];
        Arrays.fill(concedidas, PackageManager.PERMISSION_GRANTED);
        tela.onRequestPermissionsResult(permissoes.requestCode, permissoes.requestedPermissions, concedidas);

        String cupom = EscPosPrinter.impressos().get(0);
        // The bread is 2 at 4.00, making 8.00, the drink is 5.50, and 8.00 plus 5.50 gives the
        // 13.50 total.
        for (String linha : new String[]{"Mercearia Central", "PEDIDO #" + id, "7891000100905 | Pão de Queijo",
                "2 x R$4,00 = [R]R$8,00", "1 x R$5,50 = [R]R$5,50", "Valor Total: [R]<b>R$13,50"}) {
            assertTrue(cupom, cupom.contains(linha));
        }
        assertEquals(tela.getString(R.string.title_verify_print_cupom), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emiteANFCeDoPedidoEOfereceODanfe() throws Exception {
        entrarComo(LOJA);
        // The client picked in checkout's client list, as that list records it.
        Application app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so both preferences exist before the screen is opened.
        app.getSharedPreferences("forma_pagamento_info", Context.MODE_PRIVATE).edit().putInt("forma_pagamento_info", 1121).commit();
        app.getSharedPreferences("nomecliente", Context.MODE_PRIVATE).edit()
                .putString("nomecliente", "Ana Pereira").putString("cpf_cnpj", "390.533.447-05").commit();
        OrderSerializablemodel pedido = pedido(PAO_DE_QUEIJO);
        PedidoFinalizadoActivty tela = abrirPedidoFinalizado(pedido, postar(pedido, 1121, 1));

        tela.findViewById(R.id.btn_emitir_nfce).performClick();
        Intent intent = proximaTela(tela);
        // The client from the preferences is judged valid before the emission screen opens.
        assertTrue(((VerificacaoClienteModel) intent.getSerializableExtra("verificacaoCliente")).getClientevalido());
        EmitirNFCeActivity emissao = Robolectric.buildActivity(EmitirNFCeActivity.class, intent).setup().get();
        assertEquals("Ana Pereira", texto(emissao, R.id.tv_nome_cliente));
        preencher(emissao);
        // Each choice list on the emission form must have options to pick.
        for (int lista : new int[]{R.id.sp_cfop, R.id.sp_destino_operacao, R.id.sp_modalidade_frete, R.id.sp_tipo_atendimento}) {
            assertTrue(((MaterialBetterSpinner) emissao.findViewById(lista)).getAdapter().getCount() > 0);
        }
        emissao.findViewById(R.id.btn_emitir_nfce).performClick();
        // The bottom sheet appears once emission has finished.
        esperarComRelogio(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);

        JSONObject nota = servidor.notas().getJSONObject(0);
        assertEquals(ultimoPedido(), nota.getInt("id_pedido"));
        assertEquals("approved", nota.getString("state"));
        assertEquals(5102, nota.getInt("cfop"));
        // The DANFE is saved in the app's files directory under the note's id. ISO-8859-1 maps
        // each byte to one char, so the PDF header is checked on the raw bytes.
        File danfe = new File(emissao.getFilesDir(), "danfe_" + nota.getInt("id") + ".pdf");
        assertTrue(new String(Files.readAllBytes(danfe.toPath()), "ISO-8859-1").startsWith("%PDF"));
        ShadowDialog.getLatestDialog().findViewById(R.id.send).performClick();
        // Sending shares the file as EXTRA_STREAM through the app's provider authority.
        Intent enviar = escolhido(emissao);
        assertEquals(Intent.ACTION_SEND, enviar.getAction());
        Uri arquivo = enviar.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.zaldetor.vendr.provider", arquivo.getAuthority());
        assertTrue(arquivo.getPath().endsWith(danfe.getName()));

        // The emission screen's result code is handed to the finished-order screen as the answer
        // to its request, and that screen then finishes with 106.
        shadowOf(tela).receiveResult(intent, shadowOf(emissao).getResultCode(), null);
        assertTrue(tela.isFinishing());
        assertEquals(106, shadowOf(tela).getResultCode());
    }

    @Test
    public void autoatendimentoEmiteANFCeNoServico() throws Exception {
        entrarComo("autoatendimento@vendr.test");
        OrderSerializablemodel pedido = pedido(MISTO);
        PedidoFinalizadoActivty tela = abrirPedidoFinalizado(pedido, postar(pedido, null, 1));
        // Self-service sellers get no NFC-e button.
        assertEquals(View.GONE, tela.findViewById(R.id.btn_emitir_nfce).getVisibility());

        // Checkout starts it once PostFullPay has answered; it runs as the system runs it.
        emitirNoServico(tela);
        JSONObject nota = servidor.notas().getJSONObject(0);
        assertEquals(ultimoPedido(), nota.getInt("id_pedido"));
        assertEquals("approved", nota.getString("state"));
        // No further service start is pending after the emission.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }
}
