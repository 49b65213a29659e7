/*
 * Checks three screens outside the server flows: the Compose module's greeting, two composable
 * field pairs typed into inside a bare activity, and the panel screen's action bar and drag views.
 * Compose nodes are found, edited and read through the Compose helper. The texts asserted here
 * join each field's label and its content.
 */
package com.zaldetor.vendr;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.ActionBar;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.semantics.SemanticsNode;

import com.example.compose.MainActivity;
import com.example.compose.components.ComposableSingletons$TextFieldKt;
import com.zaldetor.vendr.ui.activity.NomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The Compose module's screen and text fields, and the panel screen. */
public class OutrasTelasTest extends TesteComServidor {

    @Test
    public void saudacaoDoModuloCompose() {
        MainActivity tela = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The node whose text contains "Hello" is found under the decor view, and its full text is
        // compared.
        assertEquals("Hello Android!", Compose.texto(Compose.comTexto(tela.getWindow().getDecorView(), "Hello")));
    }

    /**
     * Hosts the given composable in a ComposeView on a plain ComponentActivity and requires
     * exactly two fields. It types an e-mail into the first and an eight-character password into
     * the second. It then looks the fields up again, so the returned nodes carry the text as it is
     * after typing. The unchecked cast is needed because the singleton lambdas arrive as Object.
     */
    @SuppressWarnings("unchecked")
    private static List<SemanticsNode> camposDe(Object conteudo) {
        ComponentActivity tela = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ComposeView vista = new ComposeView(tela);
        vista.setContent((Function2<Composer, Integer, Unit>) conteudo);
        tela.setContentView(vista);
        List<SemanticsNode> campos = Compose.campos(vista);
        assertEquals(2, campos.size());
        Compose.escrever(campos.get(0), "ana@loja.test");
        Compose.escrever(campos.get(1), "segredo1");
        return Compose.campos(vista);
    }

    /** Each field shows its label; the password shows a dot per character typed. */
    @Test
    public void camposGuardamOQueSeEscreve() {
        // "segredo1" has eight characters, hence eight dots after the label.
        List<SemanticsNode> campos = camposDe(ComposableSingletons$TextFieldKt.INSTANCE.getLambda_3$vendr());
        assertEquals("E-mailana@loja.test", Compose.texto(campos.get(0)));
        assertEquals("Senha••••••••", Compose.texto(campos.get(1)));

        // This pair's e-mail field is fixed; only its password takes input.
        campos = camposDe(ComposableSingletons$TextFieldKt.INSTANCE.getLambda_4$vendr());
        // The typed e-mail does not appear here: the first node reads its label followed by
        // "Senha".
        assertEquals("E-mailSenha", Compose.texto(campos.get(0)));
        assertEquals("Senha••••••••", Compose.texto(campos.get(1)));
    }

    @Test
    public void painelComBarra() {
        NomeActivity tela = Robolectric.buildActivity(NomeActivity.class).setup().get();
        ActionBar barra = tela.getSupportActionBar();
        // Masking with the flag checks only that home-as-up is on, whatever other display options
        // are set.
        assertEquals(ActionBar.DISPLAY_HOME_AS_UP, barra.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        // String.valueOf turns a null title into "null", so a missing title fails the comparison
        // instead of throwing.
        assertEquals("  ", String.valueOf(barra.getTitle()));
        assertEquals(View.VISIBLE, tela.findViewById(R.id.drag).getVisibility());
        assertEquals(View.VISIBLE, tela.findViewById(R.id.drag_view).getVisibility());
        // The drag view sits at its laid-out position with no vertical offset.
        assertEquals(0f, tela.findViewById(R.id.drag_view).getTranslationY(), 0f);
    }
}
