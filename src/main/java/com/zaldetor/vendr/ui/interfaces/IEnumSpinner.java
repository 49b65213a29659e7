/*
 * Lets a value produce its display label using a Context.
 */
package com.zaldetor.vendr.ui.interfaces;

import android.content.Context;

public interface IEnumSpinner {
    String getLabel(Context context);
}
