/*
 * Drives the sale screen, MainActivity, under Robolectric and checks what a user sees and what the
 * cart holds. It covers skeleton placeholders while loading, the product and category lists,
 * category and text filters, cart totals and the round trip through checkout, barcodes given at
 * start or typed, the camera and full-screen scanners, and the password gate to settings. Each
 * test opens or loads the screen through the base class, acts through views or shadows, and checks
 * only once the awaited condition holds. Camera frames are built here as ImageProxy proxies that
 * answer by method name, and private fields are reached by reflection to feed the scanners
 * directly.
 */
package com.zaldetor.vendr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.zaldetor.vendr.api.model.OrderSerializablemodel;
import com.zaldetor.vendr.presenter.scanner_barcode.BarcodeAnalyzer;
import com.zaldetor.vendr.presenter.scanner_barcode.BarcodeScannerActivity;
import com.zaldetor.vendr.presenter.view.LoginActivity;
import com.zaldetor.vendr.ui.activity.CheckoutActivity;
import com.zaldetor.vendr.ui.activity.ConfiguracoesActivity;
import com.zaldetor.vendr.ui.activity.FullScreenScannerFragmentActivity;
import com.zaldetor.vendr.ui.adapter.ProdutosAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

/** The sale screen (loading, filters, cart, barcodes, scanners, the way to settings) and its rules. */
public class VendaTest extends TesteDeVenda {

    /**
     * Toast text expected when no network is active; it is compared verbatim, accents included, so
     * it must match the app's string exactly.
     */
    static final String SEM_INTERNET = "Seu dispositivo não está conectado à Internet.";

    @Test
    public void vendaCarregaComEsqueletosEDisparaOEventoAoRetomar() {
        // The recorded events are snapshotted first so that the assertion below looks only at the
        // events added after this point.
        List<String> eventos = FirebaseInAppMessaging.getInstance().eventosDisparados();
        // Only create() runs here, so the skeleton placeholders can be checked before start,
        // resume or any data.
        ActivityController<MainActivity> tela = Robolectric.buildActivity(MainActivity.class,
                intentDaVenda(AUTOATENDIMENTO, null)).create();
        MainActivity venda = tela.get();
        assertEquals(View.VISIBLE, venda.findViewById(R.id.shimmerSkeletonprodutos).getVisibility());
        assertTrue(((ViewGroup) venda.findViewById(R.id.skeletonLayoutprodutos)).getChildCount() > 0);
        // The screen goes through the full lifecycle to visible, then one pause/resume cycle; one
        // event is expected per resume, hence the two entries.
        tela.start().postCreate(null).resume().visible();
        tela.pause().resume();
        List<String> agora = FirebaseInAppMessaging.getInstance().eventosDisparados();
        assertEquals(List.of("main_activity_in_app_event", "main_activity_in_app_event"), agora.subList(eventos.size(), agora.size()));

        // The lists fill later, so reading waits on both counts: six products and three
        // categories.
        ate(() -> produtos(venda).getChildCount() == 6 && categorias(venda).getChildCount() == 3);
        // The variants of "Suco Natural" are not listed on their own.
        assertEquals(List.of(REFRI, "Suco Natural 300ml", "Misto Quente", "Coxinha", "Brigadeiro",
                "Chocolate ao Leite 90g"), textos(produtos(venda), R.id.descricao));
        assertEquals(List.of("Bebidas", "Doces", "Lanches"), textos(categorias(venda), R.id.nome_categoria));
        // Once the products are shown, the skeleton is hidden with GONE, not INVISIBLE.
        assertEquals(View.GONE, venda.findViewById(R.id.shimmerSkeletonprodutos).getVisibility());
    }

    @Test
    public void semDadosMostraOVazioESemRedeAMensagem() {
        // An account with no registered data shows the empty state in both lists while the
        // no-network banner stays hidden.
        MainActivity vazia = abrir(intentDaVenda("semnfce@vendr.test", null));
        ate(() -> vazia.findViewById(R.id.emptyproduto).getVisibility() == View.VISIBLE
                && vazia.findViewById(R.id.emptycategoria).getVisibility() == View.VISIBLE);
        assertEquals("Você não possui dados cadastrados", texto(vazia, R.id.textproduto));
        assertEquals(View.GONE, vazia.findViewById(R.id.no_network).getVisibility());

        // The network goes away after sign-in.
        servidor.parar();
        // Besides stopping the server, the active network info is cleared, so ConnectivityManager
        // reports no connection and both the banner and the toast are expected.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        MainActivity semRede = abrir(null);
        ate(() -> semRede.findViewById(R.id.no_network).getVisibility() == View.VISIBLE
                && SEM_INTERNET.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Sem conexão com a internet", texto(semRede, R.id.messageerrogeral));
    }

    /**
     * Gives the text colour of the category row with the given name; the tests use it to tell the
     * selected category (#27B4AE) from the others (#868BA7).
     */
    static int cor(Activity venda, String categoria) {
        return ((android.widget.TextView) linha(categorias(venda), R.id.nome_categoria, categoria)
                .findViewById(R.id.nome_categoria)).getCurrentTextColor();
    }

    @Test
    public void categoriaEBuscaFiltramOsProdutos() {
        MainActivity venda = vendaCarregada(AUTOATENDIMENTO);
        // Tapping Bebidas and then Doces keeps only the last category: two products remain and
        // Bebidas returns to the unselected colour.
        tocarCategoria(venda, "Bebidas");
        tocarCategoria(venda, "Doces");
        mostrando(venda, 2);
        assertEquals(List.of("Brigadeiro", "Chocolate ao Leite 90g"), textos(produtos(venda), R.id.descricao));
        assertEquals(Color.parseColor("#27B4AE"), cor(venda, "Doces"));
        assertEquals(Color.parseColor("#868BA7"), cor(venda, "Bebidas"));

        venda.findViewById(R.id.todosprodutos).performClick();
        mostrando(venda, 6);
        assertEquals(Color.parseColor("#868BA7"), cor(venda, "Doces"));
        assertEquals(View.GONE, venda.findViewById(R.id.rvtodosprodutos).getVisibility());

        ((SearchView) venda.findViewById(R.id.search_view)).setQuery("COXI", false);
        ate(() -> textos(produtos(venda), R.id.descricao).equals(List.of("Coxinha")));
    }

    @Test
    public void carrinhoSomaOsItensEVoltaDoCheckout() {
        MainActivity venda = vendaCarregada(AUTOATENDIMENTO);
        // Two adds and one remove of the soft drink plus one Coxinha leave 1 + 1 = 2 units; with
        // the soft drink at 6,00 and Coxinha at 7,50 the total is 13,50.
        tocar(venda, REFRI, R.id.add);
        tocar(venda, REFRI, R.id.add);
        tocar(venda, "Coxinha", R.id.add);
        tocar(venda, REFRI, R.id.remove);
        assertEquals("1", quantidade(venda, REFRI));
        assertEquals("2 itens R$ 13,50", carrinho(venda));

        // Suco Natural appears once, with its variants in a nested list; adding Limão makes three
        // units, so Limão costs 22,00 − 13,50 = 8,50.
        RecyclerView variantes = variantes(venda, "Suco Natural 300ml");
        assertEquals(List.of("Laranja", "Limão"), textos(variantes, R.id.descricao));
        linha(variantes, R.id.descricao, "Limão").findViewById(R.id.add).performClick();
        assertEquals("3 itens R$ 22,00", carrinho(venda));

        // The order reaches checkout as a Serializable extra, and a variant line is named as
        // product, dash, variant.
        IntentForResult checkout = irAoCheckout(venda);
        assertEquals(CheckoutActivity.class.getName(), checkout.intent.getComponent().getClassName());
        OrderSerializablemodel pedido = (OrderSerializablemodel) checkout.intent.getSerializableExtra("order_info_extra");
        assertEquals(List.of(REFRI, "Coxinha", "Suco Natural 300ml - Limão"),
                pedido.orderList.stream().map(item -> item.descricao).collect(Collectors.toList()));

        // After setup() the checkout screen is backed out of, and its result code and intent are
        // handed to the sale screen, which must stay open with the cart unchanged.
        CheckoutActivity tela = Robolectric.buildActivity(CheckoutActivity.class, checkout.intent).setup().get();
        tela.onBackPressed();
        shadowOf(venda).receiveResult(checkout.intent, shadowOf(tela).getResultCode(), shadowOf(tela).getResultIntent());
        passar(100);
        assertFalse(venda.isFinishing());
        assertEquals("3 itens R$ 22,00", carrinho(venda));
        assertEquals("1", quantidade(venda, "Coxinha"));
    }

    @Test
    public void codigoLidoAdicionaUmaVezComSomEAviso() {
        // The start intent carries a barcode, and the product is added once the lists have loaded,
        // with the success sound and a custom toast view naming the product.
        MainActivity venda = abrir(intentDaVenda(AUTOATENDIMENTO, "7891000100103"));
        ate(() -> "1 itens R$ 6,00".equals(carrinho(venda)) && categorias(venda).getChildCount() == 3);
        assertEquals(R.raw.sucesso, ultimoSom());
        assertEquals(REFRI, texto(ShadowToast.getLatestToast().getView(), R.id.nome_produto));

        // A category and "todos" refresh the products again; the start screen's code is not re-added.
        tocarCategoria(venda, "Lanches");
        mostrando(venda, 2);
        venda.findViewById(R.id.todosprodutos).performClick();
        mostrando(venda, 6);
        assertEquals("1 itens R$ 6,00", carrinho(venda));

        // This code adds Coxinha, 6,00 + 7,50 = 13,50, and the barcode field is emptied
        // afterwards.
        ler(venda, "7891000100509");
        assertEquals("2 itens R$ 13,50", carrinho(venda));
        assertEquals("", texto(venda, R.id.codigo_de_barras));

        // An unknown code plays the error sound, shows the toast and leaves the cart as it was.
        ler(venda, "7890000000000");
        assertEquals(R.raw.erro, ultimoSom());
        assertEquals("Nenhum produto encontrado", ShadowToast.getTextOfLatestToast());
        assertEquals("2 itens R$ 13,50", carrinho(venda));
    }

    /** A camera frame: the code drawn sideways in the Y plane (rows padded), as a phone's sensor gives it. */
    static ImageProxy quadro(String codigo) throws Exception {
        // For an EAN-13 drawn 400 wide by 120 high, the loops below transpose the matrix so the
        // bars run down the rows, as in a sensor frame turned sideways.
        BitMatrix barras = new MultiFormatWriter().encode(codigo, BarcodeFormat.EAN_13, 400, 120);
        // Width and height swap, so largura is 120 and altura is 400; each row gets 16 padding
        // bytes, giving a stride of 136 and a buffer of 136 × 400 bytes.
        int largura = barras.getHeight(), altura = barras.getWidth(), passoLinha = largura + 16;
        ByteBuffer y = ByteBuffer.allocate(passoLinha * altura);
        for (int linha = 0; linha < altura; linha++) {
            for (int coluna = 0; coluna < largura; coluna++) {
                // Frame pixel (linha, coluna) takes matrix pixel x = altura−1−linha, y = coluna, a
                // quarter turn that the reported rotation of 90 undoes; set bits become 0 (black),
                // the rest 255, and the padding bytes keep their initial 0.
                y.put(linha * passoLinha + coluna, barras.get(altura - 1 - linha, coluna) ? (byte) 0 : (byte) 255);
            }
        }
        // Any plane method other than getBuffer and getRowStride answers 1, which covers
        // getPixelStride and means the bytes are contiguous.
        ImageProxy.PlaneProxy plano = proxy(ImageProxy.PlaneProxy.class, metodo ->
                metodo.equals("getBuffer") ? y : metodo.equals("getRowStride") ? passoLinha : 1);
        // Any other ImageInfo method returns null; a proxy cannot unbox null, so a call to one
        // with a primitive return type would throw.
        ImageInfo info = proxy(ImageInfo.class, metodo -> metodo.equals("getRotationDegrees") ? 90 : null);
        return proxy(ImageProxy.class, metodo -> metodo.equals("getPlanes") ? new ImageProxy.PlaneProxy[]{plano}
                : metodo.equals("getWidth") ? largura : metodo.equals("getHeight") ? altura
                : metodo.equals("getImageInfo") ? info : null);
    }

    @SuppressWarnings("unchecked")
    static <T> T proxy(Class<T> tipo, Function<String, Object> resposta) {
        // Dispatch goes by method name alone and ignores arguments, so overloads share one answer
        // and toString, hashCode and equals get whatever the function gives for those names.
        return (T) Proxy.newProxyInstance(tipo.getClassLoader(), new Class<?>[]{tipo},
                (objeto, metodo, argumentos) -> resposta.apply(metodo.getName()));
    }

    /**
     * The field must be declared on exactly this class, not a superclass, or getDeclaredField
     * throws NoSuchFieldException.
     */
    static Object campo(Class<?> classe, String nome, Object dono) throws Exception {
        Field campo = classe.getDeclaredField(nome);
        campo.setAccessible(true);
        return campo.get(dono);
    }

    @Test
    public void leitorDaCameraAdicionaOProduto() throws Exception {
        MainActivity venda = vendaCarregada(AUTOATENDIMENTO);
        venda.findViewById(R.id.btnBarcode).performClick();
        // Tapping the barcode button first asks for the camera permission, with request code 343,
        // before any scanner starts.
        PermissionsRequest permissao = shadowOf(venda).getLastRequestedPermission();
        assertEquals(343, permissao.requestCode);
        assertEquals(List.of(Manifest.permission.CAMERA), List.of(permissao.requestedPermissions));

        // The permission is granted on the shadow application and the callback is then invoked
        // directly with 0, PERMISSION_GRANTED, after which the scanner is started for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        venda.onRequestPermissionsResult(343, permissao.requestedPermissions, new int[]{0});
        IntentForResult leitor = shadowOf(venda).getNextStartedActivityForResult();
        BarcodeScannerActivity tela = Robolectric.buildActivity(BarcodeScannerActivity.class, leitor.intent).setup().get();
        ((BarcodeAnalyzer) campo(BarcodeScannerActivity.class, "analisador", tela)).analyze(quadro("7891000100806"));
        assertTrue(tela.isFinishing());

        // The scanner's result is handed back, and the sale screen adds the product at 9,90 with
        // the success sound.
        shadowOf(venda).receiveResult(leitor.intent, shadowOf(tela).getResultCode(), shadowOf(tela).getResultIntent());
        assertEquals("1 itens R$ 9,90", carrinho(venda));
        assertEquals(R.raw.sucesso, ultimoSom());
    }

    @Test
    public void leitorEmTelaCheiaTrocaACameraEDevolveOCodigo() throws Exception {
        FullScreenScannerFragmentActivity tela = Robolectric.buildActivity(FullScreenScannerFragmentActivity.class).setup().get();
        DecoratedBarcodeView leitor = (DecoratedBarcodeView) tela.findViewById(R.id.scanner_fragment);
        // Two taps flip the requested camera id to 1 and then back to -1.
        tela.findViewById(R.id.clickCamera).performClick();
        assertEquals(1, leitor.getCameraSettings().getRequestedCameraId());
        tela.findViewById(R.id.clickCamera).performClick();
        assertEquals(-1, leitor.getCameraSettings().getRequestedCameraId());

        // What the view's decoder thread sends when a frame holds a code.
        ((Handler) campo(BarcodeView.class, "resultHandler", leitor.getBarcodeView())).obtainMessage(
                com.google.zxing.client.android.R.id.zxing_decode_succeeded,
                new BarcodeResult(new Result("7891000100400", null, null, BarcodeFormat.EAN_13), null)).sendToTarget();
        // After passar(10) the scanner must have finished with RESULT_OK and the code under the
        // result extra.
        passar(10);
        assertTrue(tela.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(tela).getResultCode());
        assertEquals("7891000100400", shadowOf(tela).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void engrenagemPedeASenhaEAbreAsConfiguracoes() {
        MainActivity venda = vendaCarregada(AUTOATENDIMENTO);
        // The gear opens a dialog with the signed-in e-mail filled in and disabled, so only the
        // password can be typed.
        venda.findViewById(R.id.config).performClick();
        Dialog senha = ShadowDialog.getLatestDialog();
        EditText email = senha.findViewById(R.id.email);
        assertEquals(AUTOATENDIMENTO, email.getText().toString());
        assertFalse(email.isEnabled());

        // A wrong password shows the error toast.
        configuracoes(venda, "errada");
        esperar(() -> "E-mail ou senha inválidos".equals(ShadowToast.getTextOfLatestToast()));

        // The right password opens settings with request code 2000.
        IntentForResult aberta = configuracoes(venda, SENHA);
        assertEquals(ConfiguracoesActivity.class.getName(), aberta.intent.getComponent().getClassName());
        assertEquals(2000, aberta.requestCode);

        // A result code of 2000 with no data starts LoginActivity and finishes the sale screen.
        shadowOf(venda).receiveResult(aberta.intent, 2000, null);
        assertEquals(LoginActivity.class.getName(), shadowOf(venda).getNextStartedActivity().getComponent().getClassName());
        assertTrue(venda.isFinishing());
    }

    // ---- the rules: the products' filter and the cart's totals ----

    private List<String> filtrar(MainActivity venda, int tipo, String texto) {
        // Filter.filter works off the main thread and calls back when done; the one-element array
        // lets the lambda set the flag that the wait checks, and the list is read only after
        // passar(100).
        boolean[] filtrou = {false};
        ProdutosAdapter adaptador = (ProdutosAdapter) produtos(venda).getAdapter();
        adaptador.SetTypeFilter(tipo);
        adaptador.getFilter().filter(texto, total -> filtrou[0] = true);
        ate(() -> filtrou[0]);
        passar(100);
        return textos(produtos(venda), R.id.descricao);
    }

    @Test
    public void filtroDeProdutosPorCategoriaDescricaoECodigos() {
        MainActivity venda = vendaCarregada(AUTOATENDIMENTO);
        // The cases below show how the filter works: type 1 with DOCES gives the Doces products,
        // type 0 matches part of a barcode (0100509 gives Coxinha) or a longer full code, type 2
        // with a product name gives nothing, and an empty text under type 1 gives all six.
        assertEquals(List.of("Brigadeiro", "Chocolate ao Leite 90g"), filtrar(venda, 1, "DOCES"));
        assertEquals(List.of("Coxinha"), filtrar(venda, 0, "0100509"));
        assertEquals(List.of("Chocolate ao Leite 90g"), filtrar(venda, 0, "17891000100803"));
        assertEquals(List.of(), filtrar(venda, 2, "Coxinha"));
        assertEquals(6, filtrar(venda, 1, "").size());
    }

    @Test
    public void totaisDoCarrinhoComVariantesCodigosERetornoDoCheckout() {
        MainActivity venda = vendaCarregada(AUTOATENDIMENTO);
        // The juice and the longer chocolate code each add one unit, and two taps add two more
        // chocolates: 4 units and 8,00 + 3 × 9,90 = 37,70.
        ler(venda, "7891000100202");
        ler(venda, "17891000100803");
        tocar(venda, "Chocolate ao Leite 90g", R.id.add);
        tocar(venda, "Chocolate ao Leite 90g", R.id.add);
        assertEquals("4 itens R$ 37,70", carrinho(venda));

        IntentForResult checkout = irAoCheckout(venda);
        OrderSerializablemodel pedido = (OrderSerializablemodel) checkout.intent.getSerializableExtra("order_info_extra");
        // The order does not follow scan order: the chocolate, read after the juice, comes first,
        // with its three units on one line.
        assertEquals("Suco Natural 300ml - Laranja", pedido.orderList.get(1).descricao);
        assertEquals(3, (int) pedido.orderList.get(0).quantity);

        // Checkout gives back the order with the chocolate removed.
        pedido.orderList.remove(0);
        pedido.price = 8.0;
        pedido.theAmountItens = 1;
        // The edited order comes back under productServiceList with RESULT_CANCELED, and the
        // screen takes its lines and totals: the chocolate count drops to 0 and the bar shows 1
        // item at the 8,00 set above.
        shadowOf(venda).receiveResult(checkout.intent, Activity.RESULT_CANCELED, new Intent().putExtra("productServiceList", pedido));
        passar(100);
        assertEquals("0", quantidade(venda, "Chocolate ao Leite 90g"));
        assertEquals("1 itens R$ 8,00", carrinho(venda));

        // Down to zero the line leaves the order, and an empty order hides the bar.
        RecyclerView variantes = variantes(venda, "Suco Natural 300ml");
        // The variant quantities read 1 for Laranja and 0 for Limão.
        assertEquals(List.of("1", "0"), textos(variantes, R.id.quantidade));
        linha(variantes, R.id.descricao, "Laranja").findViewById(R.id.remove).performClick();
        passar(1000);
        assertEquals(View.GONE, venda.findViewById(R.id.rv_carrinho).getVisibility());
    }
}
