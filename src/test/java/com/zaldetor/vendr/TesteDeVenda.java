/*
 * Base for sale-screen tests: signs a seller in, goes through the start screen to MainActivity,
 * and offers helpers to find product and category rows, tap them, read the cart bar, scan codes
 * and check the last sound played. RecyclerView children exist only for rows that are laid out, so
 * the tall screen qualifier lets getChildCount stand for the number of rows shown. Before each
 * test the seeded sellers get their plans and every MediaPlayer created is recorded in sons.
 */
package com.zaldetor.vendr;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldetor.vendr.ui.activity.CliqueParaComecarActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The way to the sale screen and what its tests read there; the screen is tall enough for every product. */
@Config(qualifiers = "w411dp-h1800dp")
public abstract class TesteDeVenda extends TesteComServidor {

    static final String AUTOATENDIMENTO = "autoatendimento@vendr.test";
    static final String SENHA = "senha123";
    static final String REFRI = "Refrigerante Cola Lata 350ml";

    /** What the run's speaker was asked to play. */
    final List<ShadowMediaPlayer> sons = new ArrayList<>();

    @Before
    public void planos() {
        assinarPlanos();
    }

    @Before
    public void altoFalante() {
        // Every media source reports 600000 ms of length and no preparation delay, so a started
        // player is still STARTED when ultimoSom checks it.
        ShadowMediaPlayer.setMediaInfoProvider(fonte -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        // Shadows are added in creation order; ultimoSom reads the last one.
        ShadowMediaPlayer.setCreateListener((player, sombra) -> sons.add(sombra));
    }

    /** Signs in and taps the start screen, or reads a code on it: the intent that opens the sale. */
    Intent intentDaVenda(String email, String codigo) {
        // Consumes the intent that login started; the start screen is then built without it.
        proximaTela(entrar(email, SENHA).get());
        CliqueParaComecarActivity inicio = Robolectric.buildActivity(CliqueParaComecarActivity.class).setup().get();
        if (codigo == null) {
            inicio.findViewById(R.id.click_para_comecar).performClick();
        } else {
            ((EditText) inicio.findViewById(R.id.codigo_de_barras)).setText(codigo);
            // A typed code is looked up after a delay, so the looper clock is moved on 1000 ms.
            passar(1000);
        }
        // Null if the start screen started nothing.
        return shadowOf(inicio).getNextStartedActivity();
    }

    static MainActivity abrir(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    MainActivity vendaCarregada(String email) {
        MainActivity venda = abrir(intentDaVenda(email, null));
        // Waits for six product rows and three category rows to be shown.
        ate(() -> produtos(venda).getChildCount() == 6 && categorias(venda).getChildCount() == 3);
        return venda;
    }

    /** The gear, then the password: what the screen opened. */
    IntentForResult configuracoes(MainActivity venda, String senha) {
        venda.findViewById(R.id.config).performClick();
        Dialog dialogo = ShadowDialog.getLatestDialog();
        ((EditText) dialogo.findViewById(R.id.senha)).setText(senha);
        dialogo.findViewById(R.id.ok).performClick();
        // Waits for the password dialog to close before reading what the screen started.
        esperar(() -> !dialogo.isShowing());
        return shadowOf(venda).getNextStartedActivityForResult();
    }

    static void passar(long ms) {
        // idleFor moves the paused looper clock forward and runs the delayed tasks that fall due,
        // unlike idle(), which runs only tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Waits while the screen's clock runs (its filters and lookups are delayed). */
    void ate(BooleanSupplier condicao) {
        // Each check moves the clock 100 ms, so delayed filters run between checks; esperar's 15 s
        // real-time limit still applies.
        esperar(() -> {
            passar(100);
            return condicao.getAsBoolean();
        });
    }

    void mostrando(Activity venda, int quantos) {
        ate(() -> produtos(venda).getChildCount() == quantos && produtos(venda).getVisibility() == View.VISIBLE);
    }

    static RecyclerView produtos(Activity venda) {
        return venda.findViewById(R.id.rv_produtos);
    }

    static RecyclerView categorias(Activity venda) {
        return venda.findViewById(R.id.rv_categoria);
    }

    static List<String> textos(RecyclerView lista, int id) {
        List<String> textos = new ArrayList<>();
        for (int i = 0; i < lista.getChildCount(); i++) textos.add(texto(lista.getChildAt(i), id));
        return textos;
    }

    static View linha(RecyclerView lista, int id, String texto) {
        // If no row shows the text, indexOf gives -1 and getChildAt returns null, so the callers'
        // findViewById throws a NullPointerException.
        return lista.getChildAt(textos(lista, id).indexOf(texto));
    }

    static void tocarCategoria(Activity venda, String nome) {
        linha(categorias(venda), R.id.nome_categoria, nome).findViewById(R.id.click).performClick();
    }

    static void tocar(Activity venda, String produto, int botao) {
        linha(produtos(venda), R.id.descricao, produto).findViewById(botao).performClick();
    }

    static String quantidade(Activity venda, String produto) {
        return texto(linha(produtos(venda), R.id.descricao, produto), R.id.quantidade);
    }

    /** The variants sheet of a parent product. */
    static RecyclerView variantes(Activity venda, String produto) {
        tocar(venda, produto, R.id.addgrade);
        passar(100);
        // The short clock advance lets the variants sheet show before the latest dialog is read.
        return ShadowDialog.getLatestDialog().findViewById(R.id.rv_grades);
    }

    /** The cart bar: "n itens R$ total". */
    static String carrinho(Activity venda) {
        View barra = venda.findViewById(R.id.rv_carrinho);
        // Replaces no-break spaces, which currency formatting may put after "R$", so tests can
        // compare against plain-space text.
        return texto(barra, R.id.qtd_itens) + " " + texto(barra, R.id.valor).replace('\u00a0', ' ');
    }

    static IntentForResult irAoCheckout(Activity venda) {
        // The cart bar's own click view is used, because category rows also hold a view with the
        // id click.
        venda.findViewById(R.id.rv_carrinho).findViewById(R.id.click).performClick();
        return shadowOf(venda).getNextStartedActivityForResult();
    }

    /** A code typed by a keyboard-wedge scanner, then the 2 s pause. */
    void ler(MainActivity venda, String codigo) {
        EditText campo = venda.findViewById(R.id.codigo_de_barras);
        // Waits until the field accepts input. The 2000 ms advance then covers the screen's 2 s
        // pause after a scan.
        ate(campo::isEnabled);
        campo.setText(codigo);
        passar(2000);
    }

    int ultimoSom() {
        // Throws IndexOutOfBoundsException if no player was created.
        ShadowMediaPlayer som = sons.get(sons.size() - 1);
        assertEquals(ShadowMediaPlayer.State.STARTED, som.getState());
        return som.getSourceResId();
    }
}
