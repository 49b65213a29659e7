/*
 * Robolectric tests run against the local server from TesteComServidor. Each test drives the real
 * network classes, waits with esperar until a callback has fired, then checks what was recorded.
 * Every callback adds its failure messages to the shared falhas list, so a test can assert both
 * the results and that nothing else failed.
 */
package com.zaldetor.vendr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zaldetor.vendr.api.DownloadFiles;
import com.zaldetor.vendr.api.JwtSyncApi;
import com.zaldetor.vendr.api.ServerCallback;
import com.zaldetor.vendr.api.model.ClientesModel;
import com.zaldetor.vendr.api.model.PedidoItemModel;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/** The network layer's rules: downloads and their names, failures reported once, and the models read from JSON. */
public class ApiRegrasTest extends TesteComServidor {

    /**
     * A fresh list for each test, because JUnit creates a new instance for every test method.
     */
    private final List<String> falhas = new ArrayList<>();

    /**
     * Reusable callback that ignores success and records each failure message, so a repeated
     * report shows up as a second entry.
     */
    private final ServerCallback anotar = new ServerCallback() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onFailure(String mensagem, Integer tipo) {
            falhas.add(mensagem);
        }
    };

    /**
     * Queues each URL, downloads them under the given names and waits until the first result map
     * arrives; the map links file names to Files in the activity's files directory.
     */
    private HashMap<String, Object> baixar(Activity tela, List<String> nomes, String... urls) {
        DownloadFiles download = new DownloadFiles(tela);
        for (String url : urls) download.Add(url);
        List<HashMap<String, Object>> arquivos = new ArrayList<>();
        download.download(nomes, new ServerCallback.Value<HashMap<String, Object>>() {
            @Override
            public void onSuccess(HashMap<String, Object> value) {
                arquivos.add(value);
            }

            @Override
            public void onFailure(String mensagem, Integer tipo) {
                falhas.add(mensagem);
            }
        });
        esperar(() -> !arquivos.isEmpty());
        return arquivos.get(0);
    }

    @Test
    public void downloadDaACadaUrlONomeDaSuaPosicao() {
        Activity tela = Robolectric.buildActivity(Activity.class).setup().get();
        String loja11 = servidor.url() + "/imagens/loja11.png", loja12 = servidor.url() + "/imagens/loja12.png";
        // The empty middle URL yields no file but still takes the name b.png, so the second real
        // URL gets c.png and only two entries come back.
        HashMap<String, Object> arquivos = baixar(tela, Arrays.asList("a.png", "b.png", "c.png"), loja11, "", loja12);
        assertEquals(new File(tela.getFilesDir(), "a.png"), arquivos.get("a.png"));
        assertEquals(new File(tela.getFilesDir(), "c.png"), arquivos.get("c.png"));
        assertEquals(2, arquivos.size());
        // A nonzero length shows that the bytes were written, not just that the File was named.
        assertTrue(new File(tela.getFilesDir(), "c.png").length() > 0);
        // Fewer names than URLs: each file keeps its URL's name.
        arquivos = baixar(tela, Arrays.asList("x.png"), loja11, loja12);
        assertEquals(new File(tela.getFilesDir(), "loja12.png"), arquivos.get("loja12.png"));
        assertEquals(2, arquivos.size());
        assertTrue(falhas.isEmpty());
    }

    @Test
    public void falhasChegamUmaVez() throws Exception {
        Activity tela = Robolectric.buildActivity(Activity.class).setup().get();
        // No one has signed in: the server refuses the order, with its message.
        JwtSyncApi.getInstance(tela).PostFullPay(new JSONObject(), anotar);
        esperar(() -> falhas.contains("Token de acesso ausente"));
        // Sleeping and then draining once more gives a duplicate report time to arrive, where it
        // would appear as a second list entry.
        Thread.sleep(300);
        esperar(() -> true);
        assertEquals(Arrays.asList("Token de acesso ausente"), falhas);
        // With no session, the products are not asked for, and the caller hears why.
        falhas.clear();
        JwtSyncApi.getInstance(tela).getProdutos(1, null, anotar);
        esperar(() -> !falhas.isEmpty());
        assertEquals(Arrays.asList("Token Expired"), falhas);
    }

    @Test
    public void modelosLidosDoJson() throws Exception {
        // The numbers go in as JSON ints and a double and come back as an Integer, an int and a
        // double.
        PedidoItemModel item = new PedidoItemModel(new JSONObject()
                .put("id_pedido", 7).put("id_produto_servico", 3).put("quantidade", 2)
                .put("preco_unitario", 4.5).put("ativo", true));
        assertEquals(Integer.valueOf(3), item.getId_produto_servico());
        assertEquals(2, item.getQuantidade());
        assertEquals(4.5, item.getPreco_unitario(), 0);
        assertTrue(item.isAtivo());
        // A client with no photo: nothing to cut from it.
        assertEquals("", new ClientesModel(new JSONObject().put("nome", "Ana").put("foto", ""), true).getFoto());
    }
}
