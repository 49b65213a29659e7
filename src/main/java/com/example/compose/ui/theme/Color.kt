/*
 * Four fixed colours that both colour schemes in Theme.kt and the text styles build on.
 */
package com.example.compose.ui.theme

import androidx.compose.ui.graphics.Color

val Roxo = Color(0xFF4F0072)
val RoxoClaro = Color(0xFFE3B2FF)
val CinzaEscuro = Color(0xFF212B36)
val CinzaClaro = Color(0xFFE6E8EB)
