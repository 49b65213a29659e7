/*
 * Composable text helpers that apply fixed theme styles, so screens share one look for underlined
 * tappable text, field labels and titles. Each helper passes the caller's modifier through; only
 * the underlined variant also forces full width.
 */
package com.example.compose.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import com.example.compose.ui.theme.TextFieldTextStyle
import com.example.compose.ui.theme.UnderlineTextStyle
import com.example.compose.ui.theme.titleTextStyle

@Composable
fun ButtonUnderlineText(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier
){
    // Full width makes the whole row tappable, not just the glyphs. The character offset that
    // ClickableText reports is dropped, so any tap calls onClick the same way.
    ClickableText(
        text = AnnotatedString(text),
        modifier = modifier.fillMaxWidth(),
        style = UnderlineTextStyle,
        onClick = { onClick() },
    )
}
@Composable
fun TextFieldText(
    text: String,
    modifier: Modifier = Modifier
){
    Text(
        text = AnnotatedString(text),
        modifier = modifier,
        style = TextFieldTextStyle
    )
}

@Composable
fun TitleText(
    text: String,
    modifier: Modifier = Modifier
) {
    Text(
        text = text,
        modifier = modifier,
        style = titleTextStyle()
    )
}
