package com.example.compose.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

/**
 * Fixed 14 sp dark grey for field text, the same under either theme.
 */
val TextFieldTextStyle = TextStyle(
    color = CinzaEscuro,
    fontSize = 14.sp
)

/**
 * Purple underlined 14 sp text for links; the colour is fixed rather than taken from the scheme.
 */
val UnderlineTextStyle = TextStyle(
    color = Roxo,
    fontSize = 14.sp,
    textDecoration = TextDecoration.Underline
)

// The colours are fixed, not taken from the colour scheme, so text stays dark on the white
// screens under either theme.
@Composable
fun textDefaultStyle(): TextStyle = MaterialTheme.typography.bodyLarge.copy(color = CinzaEscuro)

/**
 * Same fixed colour as textDefaultStyle, made bold for titles.
 */
@Composable
fun titleTextStyle(): TextStyle = MaterialTheme.typography.headlineSmall.copy(
    color = CinzaEscuro,
    fontWeight = FontWeight.Bold
)
