// Stand-in for the ppamorim Dragger library's DraggerView: only the members this app calls
// (setSlideEnabled, setRunAnimationOnFinishInflate, show).
package com.github.ppamorim.dragger;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A panel whose content (the last child; earlier children such as a shadow stay behind it) slides
 * up into place. While sliding is enabled the content can be dragged down, and letting it go past a
 * third of its height closes the hosting activity.
 */
public class DraggerView extends FrameLayout {

    private static final long DURACAO_MS = 300;

    private boolean slideEnabled = true;
    private boolean runAnimationOnFinishInflate = true;
    private float yInicial;
    private boolean arrastando = false;

    public DraggerView(Context context) {
        super(context);
    }

    public DraggerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DraggerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSlideEnabled(boolean slideEnabled) {
        this.slideEnabled = slideEnabled;
    }

    public void setRunAnimationOnFinishInflate(boolean runAnimationOnFinishInflate) {
        this.runAnimationOnFinishInflate = runAnimationOnFinishInflate;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Posted, so a caller that turns the animation off right after inflating still can.
        post(() -> {
            if (runAnimationOnFinishInflate) {
                View conteudo = conteudo();
                if (conteudo != null) {
                    conteudo.setTranslationY(getHeight());
                }
                show();
            }
        });
    }

    /** Brings the content fully into view, sliding it up from wherever it is. */
    public void show() {
        setVisibility(VISIBLE);
        View conteudo = conteudo();
        if (conteudo != null) {
            conteudo.setVisibility(VISIBLE);
            conteudo.animate().translationY(0).setDuration(DURACAO_MS).start();
        }
    }

    private View conteudo() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!slideEnabled) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                yInicial = ev.getRawY();
                arrastando = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getRawY() - yInicial > getResources().getDisplayMetrics().density * 8) {
                    arrastando = true;
                }
                break;
            default:
                break;
        }
        return arrastando;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View conteudo = conteudo();
        if (!slideEnabled || conteudo == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                yInicial = ev.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                conteudo.setTranslationY(Math.max(0, ev.getRawY() - yInicial));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                arrastando = false;
                if (conteudo.getTranslationY() > conteudo.getHeight() / 3f
                        && getContext() instanceof Activity) {
                    conteudo.animate().translationY(getHeight()).setDuration(DURACAO_MS)
                            .withEndAction(() -> ((Activity) getContext()).finish()).start();
                } else {
                    show();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
