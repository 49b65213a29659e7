/*
 * Drives the settings screen and the two screens it opens, the card terminal picker and the sync
 * error list, and checks what each shows and where each row leads. Every test opens settings
 * through abrirConfiguracoes, with the session intent built from the LOJA account and the
 * addresses put into the config map by configurar. abre taps a row and reads the next started
 * activity, so each call consumes one started intent. The terminal test sets the bonded Bluetooth
 * devices before any screen opens. The error test posts two refused orders through the sync API
 * first, so the error screen has rows to show.
 */
package com.zaldetor.vendr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.Manifest.permission.*;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldetor.vendr.api.JwtSyncApi;
import com.zaldetor.vendr.api.ServerCallback;
import com.zaldetor.vendr.presenter.view.pag_seguro.PagSeguroBtConnectionActivity;
import com.zaldetor.vendr.ui.Utils.SessionManager;
import com.zaldetor.vendr.ui.activity.ConfiguracoesActivity;
import com.zaldetor.vendr.ui.activity.ErroActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/** Settings, the PagSeguro terminal's choice and the sync error log. */
public class ConfiguracoesTest extends TesteDeVenda {

    /**
     * The account the session is opened with; the e-mail row must show it unchanged.
     */
    static final String LOJA = "loja@vendr.test";

    /**
     * The three link rows must open exactly these values, so any change here must be matched in
     * the asserts that tap those rows.
     */
    @Override
    protected void configurar(Map<String, Object> config) {
        config.put("UrlAdmin", "https://admin.vendr.test");
        config.put("urlShopAdmin", "https://admin.vendr.test/loja");
        config.put("urlSuporte", "https://ajuda.vendr.test");
    }

    /**
     * setup() runs create, start and resume, so the screen is already shown; tests that later
     * pause and resume it keep the controller, not just the activity.
     */
    ActivityController<ConfiguracoesActivity> abrirConfiguracoes() {
        return Robolectric.buildActivity(ConfiguracoesActivity.class,
                configuracoes(vendaCarregada(LOJA), SENHA).intent).setup();
    }

    /** Taps the row: the screen or the address it opens. */
    static String abre(Activity tela, int id) {
        // performClick runs the row's listener at once, and getNextStartedActivity then removes
        // the intent it started; a row that starts nothing leaves aberta null and the next line
        // throws.
        tela.findViewById(id).performClick();
        Intent aberta = shadowOf(tela).getNextStartedActivity();
        // An explicit intent names a component and yields its class name; an implicit one, such as
        // opening a web address, has no component and yields its data string instead.
        return aberta.getComponent() != null ? aberta.getComponent().getClassName() : aberta.getDataString();
    }

    @Test
    public void configuracoesMostramOVendedorECadaItemFazOQueDiz() {
        ConfiguracoesActivity tela = abrirConfiguracoes().get();
        assertEquals("Mercearia Central", texto(tela, R.id.name));
        assertEquals(LOJA, texto(tela, R.id.email));
        assertEquals("Versão 3.0.11", texto(tela, R.id.vesao));
        // Robolectric reports -1 for a drawable that was not created from a resource id, so the
        // photo must have been set from loaded data rather than left as a layout resource.
        ate(() -> shadowOf(((android.widget.ImageView) tela.findViewById(R.id.photo)).getDrawable()).getCreatedFromResId() == -1);
        assertEquals(View.VISIBLE, tela.findViewById(R.id.llConfigPagSeguro).getVisibility());

        // The row and its switch both open the terminal picker.
        assertEquals(PagSeguroBtConnectionActivity.class.getName(), abre(tela, R.id.llConfigPagSeguro));
        assertEquals(PagSeguroBtConnectionActivity.class.getName(), abre(tela, R.id.scPagSeguro));
        assertEquals(ErroActivity.class.getName(), abre(tela, R.id.erros));
        assertEquals("https://admin.vendr.test", abre(tela, R.id.acessar_sistema_web));
        assertEquals("https://admin.vendr.test/loja", abre(tela, R.id.personalizar_vendr_pay));
        assertEquals("https://ajuda.vendr.test", abre(tela, R.id.saiba_mais));

        // The first exit tap is cancelled to show the session survives it; only the confirmed
        // second tap logs out.
        tela.findViewById(R.id.sair).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancelar).performClick();
        assertTrue(SessionManager.getInstance(tela).isLoggedIn());
        tela.findViewById(R.id.sair).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertFalse(SessionManager.getInstance(tela).isLoggedIn());
        assertTrue(tela.isFinishing());
        // The confirmed exit finishes the screen with result code 2000 set on it.
        assertEquals(2000, shadowOf(tela).getResultCode());
    }

    @Test
    public void maquininhaListaOsPareadosEGuardaAEscolhida() {
        // Robolectric's adapter builds device objects from the addresses without hardware; the
        // LinkedHashSet keeps insertion order, which the list must reproduce.
        BluetoothAdapter adaptador = BluetoothAdapter.getDefaultAdapter();
        LinkedHashSet<BluetoothDevice> pareados = new LinkedHashSet<>();
        for (String[] aparelho : new String[][]{{"00:11:22:33:44:55", "PAX-A930"}, {"66:77:88:99:AA:BB", "Impressora 58mm"}}) {
            BluetoothDevice dispositivo = adaptador.getRemoteDevice(aparelho[0]);
            shadowOf(dispositivo).setName(aparelho[1]);
            pareados.add(dispositivo);
        }
        // The bonded devices are set before the picker opens, since the picker lists them once its
        // permissions are granted.
        shadowOf(adaptador).setBondedDevices(pareados);

        ActivityController<ConfiguracoesActivity> configuracoes = abrirConfiguracoes();
        configuracoes.get().findViewById(R.id.llConfigPagSeguro).performClick();
        Intent intent = shadowOf(configuracoes.get()).getNextStartedActivity();
        // The picker is built from the intent settings actually started, so it receives whatever
        // extras settings puts on it.
        PagSeguroBtConnectionActivity tela = Robolectric.buildActivity(PagSeguroBtConnectionActivity.class, intent).setup().get();
        PermissionsRequest pedido = shadowOf(tela).getLastRequestedPermission();
        // All seven permissions are asked for in one request and in this order; changing the
        // picker's list or its order breaks this assert.
        assertEquals(List.of(READ_PHONE_STATE, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, BLUETOOTH, BLUETOOTH_ADMIN,
                BLUETOOTH_CONNECT, BLUETOOTH_SCAN), List.of(pedido.requestedPermissions));
        // Granting in the shadow application and then calling onRequestPermissionsResult by hand
        // plays the system dialog; new int[7] is all zeros, which is PERMISSION_GRANTED for each
        // of the seven.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(pedido.requestedPermissions);
        tela.onRequestPermissionsResult(pedido.requestCode, pedido.requestedPermissions, new int[7]);

        RecyclerView lista = tela.findViewById(R.id.rv_bluetooth_devices);
        ate(() -> lista.getChildCount() == 2);
        assertEquals(List.of("PAX-A930", "Impressora 58mm"), textos(lista, R.id.name));
        // Rows follow the bonded set's order, so the second row shows the second device's address.
        assertEquals("66:77:88:99:AA:BB", texto(lista.getChildAt(1), R.id.macaddress));
        // Tapping a row stores that device's name in the session and finishes the picker.
        linha(lista, R.id.name, "PAX-A930").performClick();
        assertTrue(tela.isFinishing());
        assertEquals("PAX-A930", SessionManager.getInstance(tela).getSelectedBluetoothDeviceNamePagSeguro());

        // The switch is checked after a pause and resume, the point where settings shows the
        // stored choice.
        configuracoes.pause().resume();
        assertTrue(((CompoundButton) configuracoes.get().findViewById(R.id.scPagSeguro)).isChecked());

        // Opened again, with the permissions granted, it marks the chosen terminal only.
        PagSeguroBtConnectionActivity denovo = Robolectric.buildActivity(PagSeguroBtConnectionActivity.class, intent).setup().get();
        RecyclerView marcada = denovo.findViewById(R.id.rv_bluetooth_devices);
        ate(() -> marcada.getChildCount() == 2);
        // The first row holds the stored device, so only it shows the check mark.
        assertEquals(View.VISIBLE, marcada.getChildAt(0).findViewById(R.id.imChecked).getVisibility());
        assertEquals(View.GONE, marcada.getChildAt(1).findViewById(R.id.imChecked).getVisibility());
        // A row reused for another device loses the mark.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = marcada.getAdapter();
        RecyclerView.ViewHolder linha = marcada.getChildViewHolder(marcada.getChildAt(0));
        // Binding position 1 into the holder that showed the mark proves that binding sets GONE
        // itself instead of leaving the view as it was.
        adapter.onBindViewHolder(linha, 1);
        assertEquals(View.GONE, linha.itemView.findViewById(R.id.imChecked).getVisibility());
    }

    /** Posts an order the server refuses, as the sync does. */
    void recusado(JSONObject pedido) throws Exception {
        // A one-slot array lets the anonymous callback hand back the failure message; onSuccess
        // never fills it, so an accepted order never meets the wait condition.
        String[] motivo = {null};
        // The order goes inside a listPedido array, the body shape this post takes.
        JwtSyncApi.getInstance(RuntimeEnvironment.getApplication()).PostFullPay(
                new JSONObject().put("listPedido", new org.json.JSONArray().put(pedido)), new ServerCallback() {
                    public void onSuccess() { }
                    public void onFailure(String mensagem, Integer codigo) { motivo[0] = mensagem; }
                });
        esperar(() -> motivo[0] != null);
    }

    @Test
    public void errosListaOsEnviosRecusadosECopiaOTocado() throws Exception {
        ActivityController<ConfiguracoesActivity> configuracoes = abrirConfiguracoes();
        // The first order, from seller 11, must be refused for having no items; the second, from
        // seller 12, for belonging to another seller.
        recusado(new JSONObject().put("id_pedido", -1).put("id_vendedor", 11).put("local_last_update", 1));
        recusado(new JSONObject().put("id_pedido", -1).put("id_vendedor", 12).put("local_last_update", 2));
        configuracoes.get().findViewById(R.id.erros).performClick();
        ErroActivity tela = Robolectric.buildActivity(ErroActivity.class,
                shadowOf(configuracoes.get()).getNextStartedActivity()).setup().get();
        RecyclerView lista = tela.findViewById(R.id.list_view);
        // The rows are read only after passar(10), so the list has had time to load them.
        passar(10);

        // Rows keep the order the refusals were logged in: the seller-11 order comes first.
        List<String> erros = textos(lista, R.id.tv_json);
        assertEquals(2, erros.size());
        assertTrue(erros.get(0), erros.get(0).contains("O pedido não tem itens"));
        assertTrue(erros.get(1), erros.get(1).contains("O pedido pertence a outro vendedor"));
        // Tapping a row must copy its exact text to the clipboard and show the copied toast.
        lista.getChildAt(1).performClick();
        ClipboardManager area = tela.getSystemService(ClipboardManager.class);
        assertEquals(erros.get(1), area.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Texto copiado", ShadowToast.getTextOfLatestToast());
    }
}
