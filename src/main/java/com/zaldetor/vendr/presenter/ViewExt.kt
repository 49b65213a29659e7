/*
 * True makes the view VISIBLE; false uses GONE, freeing its layout space.
 */
package com.zaldetor.vendr.presenter

import android.view.View

fun View.setVisible(show: Boolean) {
    this.visibility = if (show) View.VISIBLE else View.GONE
}
