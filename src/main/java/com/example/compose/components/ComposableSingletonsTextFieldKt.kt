/*
 * Provides four reusable composable blocks, each stacking an email field above a password field in
 * a top-start Column. They differ in how their state survives restoration, whether typed input is
 * stored back, and whether the column is painted white. Each block creates its own state the first
 * time it enters a composition, so nothing is shared between them.
 */
package com.example.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Each property wraps its block with composableLambdaInstance under its own integer key and with
 * tracked set to false.
 */
object `ComposableSingletons$TextFieldKt` {
    // --- Lambdas Compostas (lambda-1 a lambda-4) ---

    // <editor-fold desc="Lambda 1: Column com dois campos padrão">
    internal val lambda_1 = composableLambdaInstance(
        key = -788439615, // Chave única para esta lambda
        tracked = false,
        block = @Composable { ->
            val email by remember { mutableStateOf("") }
            // Password uses rememberSaveable while email uses plain remember, so only password is
            // restored from saved instance state; here both stay empty because the callbacks below
            // ignore input.
            var password by rememberSaveable { mutableStateOf("") }

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The empty onValueChange discards every edit, so both fields keep showing the
                // empty string.
                EmailTextField(value = email, onValueChange = {})
                PasswordTextField(value = password, onValueChange = {})
            }
        }
    )
    // </editor-fold>

    // <editor-fold desc="Lambda 2: Column com dois TextFields padrão">
    internal val lambda_2 = composableLambdaInstance(
        key = -840402579,
        tracked = false,
        block = @Composable { ->
            val email by rememberSaveable { mutableStateOf("") }
            // Unlike lambda_1, both values are saveable, but the no-op callbacks below mean they
            // never leave their empty initial value.
            var password by rememberSaveable { mutableStateOf("") }

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                EmailTextField(value = email, onValueChange = {})
                PasswordTextField(value = password, onValueChange = {})
            }
        }
    )
    // </editor-fold>

    // <editor-fold desc="Lambda 3: Column com dois TextFields com fundo branco">
    internal val lambda_3 = composableLambdaInstance(
        key = 210784487,
        tracked = false,
        block = @Composable { ->
            var email by rememberSaveable { mutableStateOf("") }
            var password by rememberSaveable { mutableStateOf("") }

            // The layout matches lambda_2 except for the white background drawn behind the whole
            // column.
            Column(
                modifier = Modifier.background(Color.White),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Writing each change back into the delegated state recomposes the field with the
                // new text, and rememberSaveable keeps it across state restoration; for example,
                // typing "a" sets email to "a" and the field redraws showing "a".
                EmailTextField(value = email, onValueChange = { email = it })
                PasswordTextField(value = password, onValueChange = { password = it })
            }
        }
    )
    // </editor-fold>

    // <editor-fold desc="Lambda 4: Column com um campo de e-mail fixo e um campo de senha">
    internal val lambda_4 = composableLambdaInstance(
        key = 836204817,
        tracked = false,
        block = @Composable { ->
            var password by rememberSaveable { mutableStateOf("") }

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The email field always receives the fixed literal and its callback drops edits,
                // so only the password field responds to typing.
                EmailTextField(value = "Senha", onValueChange = {})
                PasswordTextField(value = password, onValueChange = { password = it })
            }
        }
    )
    // </editor-fold>
}
