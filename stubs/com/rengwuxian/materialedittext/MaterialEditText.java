// Stand-in for the rengwuxian MaterialEditText library's MaterialEditText: the app only uses the view
// constructors (for layout inflation) and what AppCompatEditText already provides (text, error).
package com.rengwuxian.materialedittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MaterialEditText extends AppCompatEditText {

    public MaterialEditText(Context context) {
        super(context);
    }

    /**
     * Attributes from the library's own namespace in attrs are ignored here, unlike
     * MaterialEditText.
     */
    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
