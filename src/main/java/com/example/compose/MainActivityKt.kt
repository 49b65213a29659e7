/*
 * Declares the Greeting composable, which shows "Hello <name>!" as text with an optional modifier,
 * and a preview that renders it for "Android" inside VendrMobileTheme.
 */
@file:JvmName("MainActivityKt")

package com.example.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.example.compose.ui.theme.VendrMobileTheme

@Composable
fun Greeting(name: String, modifier: Modifier = Modifier) {
    Text(
        text = "Hello $name!",
        modifier = modifier
    )
}

@Preview(showBackground = true)
@Composable
fun GreetingPreview() {
    VendrMobileTheme {
        Greeting("Android")
    }
}
