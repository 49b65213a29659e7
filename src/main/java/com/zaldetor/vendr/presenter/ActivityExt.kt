package com.zaldetor.vendr.presenter

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

fun AppCompatActivity.toast(msg: String) {
    toast(this, msg)
}

fun toast(context: Context, msg: String) {
    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
}

/**
 * True when the network permission the logins need is granted; otherwise asks for it with
 * requestCode and returns false.
 */
fun AppCompatActivity.hasPermission1(requestCode: Int): Boolean {
    // Returns without asking when the permission is already granted, so the request dialog only
    // appears while it is missing.
    if (hasPermission(Manifest.permission.INTERNET)) return true
    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.INTERNET), requestCode)
    return false
}

fun AppCompatActivity.hasPermission(permission: String): Boolean {
    // Compares against PERMISSION_GRANTED, so both denied and not-yet-asked count as missing.
    return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}

// True when at least one of the permissions is not yet granted
fun AppCompatActivity.shouldRequestPermission(permissions: Array<String>) =
    permissions.any { !hasPermission(it) }

/**
 * A dialog with one button, or with a second (negative) button when typeDialog is true; only the
 * first runs onButtonClick, the negative one just closes the dialog.
 */
fun AppCompatActivity.showDialog(
    title: String,
    message: String,
    buttonMessage: String,
    typeDialog: Boolean,
    negativeButton: String,
    onButtonClick: () -> Unit
) {
    val builder = AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(false)
        .setPositiveButton(buttonMessage) { _, _ -> onButtonClick() }
    // Without typeDialog only the positive button exists, and with setCancelable(false) that
    // button is the only way to close the dialog.
    if (typeDialog) builder.setNegativeButton(negativeButton) { dialog, _ -> dialog.dismiss() }
    builder.show()
}

fun AppCompatActivity.showBasicDialog(
    title: String,
    message: String,
    buttonMessage: String,
    typeDialog: Boolean
) {
    // The negative label is empty and the click does nothing, so the positive button only closes
    // the dialog.
    showDialog(title, message, buttonMessage, typeDialog, "") {}
}
