// Stand-in for the redmadrobot input-mask library's MaskedTextChangedListener: only the members this
// app calls (the five-argument constructor and ValueListener).
package com.redmadrobot.inputmask;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * TextWatcher that rewrites the field's text to the given mask as the user types.
 * Mask syntax: characters inside [] are slots - 0 digit, 9 optional digit, A letter, a optional
 * letter, _ letter or digit, - optional letter or digit; characters outside [] are literals that the
 * mask writes itself. Example: "[000].[000].[000]-[00]" turns "12345678909" into "123.456.789-09".
 */
public class MaskedTextChangedListener implements TextWatcher {

    public interface ValueListener {
        void onTextChanged(boolean maskFilled, String extractedValue);
    }

    /** One position of the mask: a literal character or a slot for one typed character. */
    private static final class Elemento {
        final char caractere;
        final boolean slot;

        Elemento(char caractere, boolean slot) {
            this.caractere = caractere;
            this.slot = slot;
        }

        boolean opcional() {
            return caractere == '9' || caractere == 'a' || caractere == '-';
        }

        boolean aceita(char c) {
            switch (caractere) {
                case '0':
                case '9':
                    return Character.isDigit(c);
                case 'A':
                case 'a':
                    return Character.isLetter(c);
                default:
                    return Character.isLetterOrDigit(c);
            }
        }
    }

    private final List<Elemento> mascara;
    private final boolean autocomplete;
    private final EditText field;
    private final TextWatcher listener;
    private final ValueListener valueListener;

    private boolean editando = false;
    private boolean inserindo = false;
    private int cursorDepoisDaEdicao = 0;

    public MaskedTextChangedListener(String format, boolean autocomplete, EditText field,
                                     TextWatcher listener, ValueListener valueListener) {
        this.mascara = lerMascara(format);
        this.autocomplete = autocomplete;
        this.field = field;
        this.listener = listener;
        this.valueListener = valueListener;
    }

    private static List<Elemento> lerMascara(String format) {
        List<Elemento> elementos = new ArrayList<>();
        boolean dentroDoColchete = false;
        for (char c : format.toCharArray()) {
            if (c == '[') {
                dentroDoColchete = true;
            } else if (c == ']') {
                dentroDoColchete = false;
            } else if (dentroDoColchete) {
                if ("09Aa_-".indexOf(c) >= 0) {
                    elementos.add(new Elemento(c, true));
                }
            } else {
                // Braces land here as literal characters, unlike the library, which reads
                // characters inside { } as fixed text that also goes into the extracted value.
                elementos.add(new Elemento(c, false));
            }
        }
        return elementos;
    }

    /** Letters and digits still to be placed, from position i of the text. */
    private static int restantes(String entrada, int i) {
        int total = 0;
        for (; i < entrada.length(); i++) {
            if (Character.isLetterOrDigit(entrada.charAt(i))) total++;
        }
        return total;
    }

    /** Mandatory slots after position e of the mask. */
    private int obrigatoriosDepois(int e) {
        int total = 0;
        for (e++; e < mascara.size(); e++) {
            if (mascara.get(e).slot && !mascara.get(e).opcional()) total++;
        }
        return total;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (listener != null && !editando) {
            listener.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (editando) return;
        inserindo = count > before;
        cursorDepoisDaEdicao = start + count;
        if (listener != null) {
            listener.onTextChanged(s, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (editando) return;

        String entrada = s.toString();
        StringBuilder saida = new StringBuilder();
        StringBuilder extraido = new StringBuilder();
        int cursor = -1;
        int i = 0;
        int e = 0;
        boolean preenchida = true;

        while (e < mascara.size()) {
            if (i >= entrada.length()) {
                break;
            }
            if (i >= cursorDepoisDaEdicao && cursor < 0) {
                cursor = saida.length();
            }
            Elemento elemento = mascara.get(e);
            char c = entrada.charAt(i);
            if (!elemento.slot) {
                saida.append(elemento.caractere);
                if (c == elemento.caractere) i++;
                e++;
            } else if (elemento.aceita(c) && (!elemento.opcional()
                    || restantes(entrada, i) > obrigatoriosDepois(e))) {
                saida.append(c);
                extraido.append(c);
                i++;
                e++;
            } else if (elemento.opcional()) {
                // An optional slot takes a character only when the mandatory slots after it can
                // still be filled, so "[90000]-[0000]" fits both 8 and 9 digits.
                e++;
            } else {
                // A character that fits no slot here is dropped.
                i++;
            }
        }

        // What is left of the mask: literals are written ahead when the user is typing, and any
        // mandatory slot still empty means the mask is not filled.
        boolean escrevendoLiterais = autocomplete && inserindo && saida.length() > 0;
        for (; e < mascara.size(); e++) {
            Elemento elemento = mascara.get(e);
            if (elemento.slot) {
                escrevendoLiterais = false;
                if (!elemento.opcional()) preenchida = false;
            } else if (escrevendoLiterais) {
                saida.append(elemento.caractere);
            }
        }
        if (cursor < 0 || (inserindo && cursorDepoisDaEdicao >= entrada.length())) {
            cursor = saida.length();
        }

        String formatado = saida.toString();
        if (!formatado.equals(entrada)) {
            editando = true;
            s.replace(0, s.length(), formatado);
            editando = false;
        }
        if (field.getText() == s && cursor <= s.length()) {
            field.setSelection(cursor);
        }

        if (listener != null) {
            listener.afterTextChanged(s);
        }
        if (valueListener != null) {
            valueListener.onTextChanged(preenchida, extraido.toString());
        }
    }
}
