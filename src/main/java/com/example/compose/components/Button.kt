/*
 * Two Material 3 buttons that only pass the caller's modifier and click handler through. One is
 * filled and shows the text it is given. The other is outlined and shows a label read from string
 * resources, which callers cannot change.
 */
package com.example.compose.components

import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.example.compose.R

@Composable
fun ButtonDefault(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Button(
        onClick = onClick,
        modifier = modifier
    ) {
        Text(text = text)
    }
}

@Composable
fun GoogleButtonDefault(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier
    ) {
        Text(text = stringResource(R.string.entrar_com_google))
    }
}
