package com.example.compose.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import com.example.compose.R

// These fields live here rather than in TextField.kt, whose compiler-generated singletons class
// would clash with the hand-written `ComposableSingletons$TextFieldKt`.

/**
 * The caller owns the text: the field shows value and reports each edit through onValueChange.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EmailTextField(
    value: String,
    onValueChange: (String) -> Unit
) {
    // singleLine keeps Enter from adding a newline to the address. The email keyboard type only
    // changes the key layout; it does not check the text.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        label = { TextFieldText(stringResource(R.string.label_email)) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email)
    )
}

/**
 * Same contract as EmailTextField. The text is masked on screen only: value and each onValueChange
 * still carry the plain password.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PasswordTextField(
    value: String,
    onValueChange: (String) -> Unit
) {
    // The password keyboard type asks keyboards not to suggest or learn what is typed.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        label = { TextFieldText(stringResource(R.string.label_senha)) },
        singleLine = true,
        visualTransformation = PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password)
    )
}
