/*
 * Activity extension helpers for short messages, permission checks and hiding the soft keyboard.
 * hideKeyboard picks its path by API level: on R and newer it uses the view's
 * WindowInsetsController and clears focus, and on older versions it uses the InputMethodManager
 * from inputMethodManager().
 */
package com.example.compose.extentions

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar

fun AppCompatActivity.toast(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

fun AppCompatActivity.snake(view: View, msg: String, anchor: View? = null) {
    // When given, the anchor view sets where the snackbar appears.
    if (anchor != null) {
        Snackbar.make(view, msg, Snackbar.LENGTH_SHORT)
            .setAnchorView(anchor)
            .show()
    } else {
        Snackbar.make(view, msg, Snackbar.LENGTH_SHORT).show()
    }
}

fun AppCompatActivity.hasPermission(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(
        this, permission
    ) == PackageManager.PERMISSION_GRANTED
}

// True when at least one of the permissions is not yet granted
fun AppCompatActivity.shouldRequestPermission(permissions: Array<String>) =
    permissions.map {
        // Every permission is checked before any runs. For example, granted CAMERA and denied
        // LOCATION map to [true, false], and any { !it } gives true. An empty array gives false.
        hasPermission(it)
    }.any { !it }

fun AppCompatActivity.hideKeyboard(
    view: View? = window?.decorView?.rootView
) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        view?.hideKeyboard(view)
    } else {
        val imm = inputMethodManager()
        imm?.hideSoftInputFromWindow(
            view?.applicationWindowToken,
            0
        )
    }

}

fun AppCompatActivity.inputMethodManager(): InputMethodManager? {
    // The safe cast yields null instead of throwing if the service is not an InputMethodManager.
    return getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
}

@RequiresApi(Build.VERSION_CODES.R)
fun View.hideKeyboard(view: View) {
    // The controller can be null, for example when the view is detached; the IME then stays shown,
    // but focus is still cleared.
    windowInsetsController?.hide(WindowInsets.Type.ime())
    view.clearFocus()
}
