/*
 * Picks one of two fixed colour schemes and wraps the given content in MaterialTheme with it.
 * Typography and shapes stay at the Material defaults.
 */
package com.example.compose.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

private val LightColorScheme = lightColorScheme(
    primary = Roxo,
    onPrimary = Color.White,
    secondary = CinzaEscuro,
    background = Color.White,
    onBackground = CinzaEscuro,
    surface = Color.White,
    onSurface = CinzaEscuro
)

/**
 * The light scheme's primary colour becomes onPrimary here, so text on primary elements uses the
 * same colour in either scheme.
 */
private val DarkColorScheme = darkColorScheme(
    primary = RoxoClaro,
    onPrimary = Roxo,
    secondary = CinzaClaro,
    background = CinzaEscuro,
    onBackground = CinzaClaro,
    surface = CinzaEscuro,
    onSurface = CinzaClaro
)

@Composable
fun VendrMobileTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // darkTheme defaults to the system setting; passing true or false fixes the scheme whatever
    // the device uses.
    MaterialTheme(
        colorScheme = if (darkTheme) DarkColorScheme else LightColorScheme,
        content = content
    )
}
