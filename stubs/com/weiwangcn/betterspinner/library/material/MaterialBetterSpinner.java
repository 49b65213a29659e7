// Stand-in for the weiwangcn BetterSpinner library's MaterialBetterSpinner: the view constructors and
// the spinner behaviour; the app otherwise only uses inherited members (getText, setError).
package com.weiwangcn.betterspinner.library.material;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.Filterable;
import android.widget.ListAdapter;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * A text field that cannot be typed into: touching or focusing it opens the whole list of its
 * adapter, and picking an item puts that item's text in the field.
 */
public class MaterialBetterSpinner extends AppCompatAutoCompleteTextView {

    public MaterialBetterSpinner(Context context) {
        super(context);
        iniciar();
    }

    public MaterialBetterSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        iniciar();
    }

    public MaterialBetterSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        iniciar();
    }

    /**
     * No dropdown arrow icon is set here, unlike the library's spinner, which shows one at the
     * field's end.
     */
    private void iniciar() {
        setKeyListener(null);
        setCursorVisible(false);
        setClickable(true);
    }

    /** Text set in code never filters or opens the list; only a touch or focus does. */
    @Override
    public boolean enoughToFilter() {
        return false;
    }

    @Override
    public boolean performClick() {
        boolean tratado = super.performClick();
        mostrarOpcoes();
        return tratado;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused) {
            mostrarOpcoes();
        }
    }

    private void mostrarOpcoes() {
        ListAdapter adapter = getAdapter();
        if (adapter == null || getWindowToken() == null) {
            return;
        }
        // Every option is listed, whatever text the field holds.
        if (adapter instanceof Filterable) {
            ((Filterable) adapter).getFilter().filter(null);
        }
        showDropDown();
    }
}
