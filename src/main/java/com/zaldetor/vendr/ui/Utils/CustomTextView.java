/*
 * TextView that takes its typeface from the first attribute of its CustomTextView styleable,
 * resolved through EFontType and the FontLoader cache. After setParseHtml(true) is called, it can
 * also parse its text as HTML.
 */
package com.zaldetor.vendr.ui.Utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zaldetor.vendr.R;

public class CustomTextView extends TextView {
    private boolean mParseHTML = false;

    /**
     * Views created in code skip customize() and keep the default typeface.
     */
    public CustomTextView(final Context context)
    {
        super(context);
    }

    public CustomTextView(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
        //Ignora o erro no Editor
        if (isInEditMode()) return;
        customize(attrs);
    }

    public CustomTextView(final Context context, final AttributeSet attrs, final int defStyle)
    {
        super(context, attrs, defStyle);
        //Ignora o erro no Editor
        if (isInEditMode()) return;
        customize(attrs);
    }

    private void customize(final AttributeSet attrs)
    {
        // Index 0 is the first attribute declared in the CustomTextView styleable. recycle()
        // releases the array once the typeface has been set.
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomTextView);
        final String stringType = a.getString(0);
        setTypeface(FontLoader.getTypeFace(EFontType.getFontByName(stringType), getContext()));
        a.recycle();
    }

    public void setParseHtml(final boolean parse)
    {
        // Affects only later setText() calls; text already shown is not parsed again.
        mParseHTML = parse;
    }

    @Override
    public void setText(final CharSequence text, final TextView.BufferType type)
    {
        // toString() drops any existing spans before the HTML is parsed; null clears the view.
        final CharSequence sequence = mParseHTML && text != null ? Html.fromHtml(text.toString()) : text;
        super.setText(sequence, type);
    }
}
