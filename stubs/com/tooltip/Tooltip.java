// Stand-in for the com.tooltip library's Tooltip: only the members this app calls (Builder with text,
// colours and cancelable; show, dismiss, isShowing).
package com.tooltip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A text balloon shown in a PopupWindow just below its anchor view.
 */
public final class Tooltip {

    private final View anchor;
    private final PopupWindow popup;

    private Tooltip(Builder builder) {
        this.anchor = builder.anchor;
        Context context = anchor.getContext();

        int padding = dp(context, 8);
        TextView texto = new TextView(context);
        texto.setText(builder.text);
        texto.setTextColor(builder.textColor);
        texto.setPadding(padding, padding, padding, padding);

        GradientDrawable fundo = new GradientDrawable();
        fundo.setColor(builder.backgroundColor);
        fundo.setCornerRadius(dp(context, 4));
        texto.setBackground(fundo);

        popup = new PopupWindow(texto, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A cancelable tooltip closes on a touch outside it; the transparent background is what lets
        // the window see those touches.
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(builder.cancelable);
        popup.setFocusable(builder.cancelable);
    }

    private static int dp(Context context, int valor) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valor,
                context.getResources().getDisplayMetrics());
    }

    public void show() {
        if (!popup.isShowing()) {
            // This stub always opens the balloon as a plain drop-down below the anchor, with no
            // pointing arrow and no placement choice, unlike the library's Tooltip, which can be
            // placed on other sides of its anchor and draws an arrow toward it.
            popup.showAsDropDown(anchor);
        }
    }

    public void dismiss() {
        popup.dismiss();
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    public static final class Builder {
        private final View anchor;
        private CharSequence text = "";
        private boolean cancelable = false;
        private int backgroundColor = Color.GRAY;
        private int textColor = Color.WHITE;

        public Builder(View anchor) {
            this.anchor = anchor;
        }

        public Builder setText(int resId) {
            this.text = anchor.getContext().getText(resId);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder setTextColor(int color) {
            this.textColor = color;
            return this;
        }

        public Tooltip build() {
            return new Tooltip(this);
        }
    }
}
