package com.zaldetor.vendr;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Reads and drives Compose content through its semantics, as accessibility services do. */
final class Compose {

    private Compose() {
    }

    /** The merged semantics nodes of every Compose root under the view. */
    static List<SemanticsNode> nos(View vista) {
        // Runs pending frames first so the semantics read below reflect the latest state.
        quadro();
        List<SemanticsNode> nos = new ArrayList<>();
        juntarRaizes(vista, nos);
        // The list grows while it is walked, so this is a breadth-first walk of every node. The
        // index loop tolerates the growth where a for-each would throw, and it ends once the
        // leaves add no children.
        for (int i = 0; i < nos.size(); i++) nos.addAll(nos.get(i).getChildren());
        return nos;
    }

    private static void juntarRaizes(View vista, List<SemanticsNode> nos) {
        // The walk stops at a Compose root: anything beneath it is reached through its semantics
        // tree, not the view tree.
        if (vista instanceof ViewRootForTest) {
            nos.add(((ViewRootForTest) vista).getSemanticsOwner().getRootSemanticsNode());
        } else if (vista instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) vista).getChildCount(); i++) juntarRaizes(((ViewGroup) vista).getChildAt(i), nos);
        }
    }

    /** What the node shows: its texts, then its editable text. */
    static String texto(SemanticsNode no) {
        StringBuilder texto = new StringBuilder();
        // getOrNull gives null when the node lacks the property; get would throw instead.
        List<AnnotatedString> textos = SemanticsConfigurationKt.getOrNull(no.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (textos != null) for (AnnotatedString parte : textos) texto.append(parte.getText());
        AnnotatedString editavel = SemanticsConfigurationKt.getOrNull(no.getConfig(), SemanticsProperties.INSTANCE.getEditableText());
        if (editavel != null) texto.append(editavel.getText());
        return texto.toString();
    }

    /** The node under the view that shows the text. */
    static SemanticsNode comTexto(View vista, String procurado) {
        // Takes the first match in breadth-first order, and a substring is enough, so a short text
        // can match a node that shows more.
        for (SemanticsNode no : nos(vista)) if (texto(no).contains(procurado)) return no;
        throw new AssertionError("nada mostra \"" + procurado + "\"");
    }

    /** The text fields under the view, in order. */
    static List<SemanticsNode> campos(View vista) {
        List<SemanticsNode> campos = new ArrayList<>();
        for (SemanticsNode no : nos(vista)) {
            // Only nodes offering SetText count as fields, so read-only texts are left out.
            if (no.getConfig().contains(SemanticsActions.INSTANCE.getSetText())) campos.add(no);
        }
        return campos;
    }

    static void clicar(SemanticsNode no) {
        // Asserting first makes a non-clickable node fail with this message rather than with the
        // exception from get.
        assertNotNull("não é clicável", SemanticsConfigurationKt.getOrNull(no.getConfig(), SemanticsActions.INSTANCE.getOnClick()));
        no.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        quadro();
    }

    /** Replaces the field's text, as the keyboard does. */
    static void escrever(SemanticsNode campo, String texto) {
        campo.getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction()
                .invoke(new AnnotatedString(texto, Collections.emptyList(), Collections.emptyList()));
        quadro();
    }

    /** Lets the next frames run, so state changes are recomposed. */
    private static void quadro() {
        // Advances 100 ms of main-looper time. Every action here ends with this call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
