/*
 * Renders a login form in Jetpack Compose that keeps the typed email and password in local state.
 * When the submit button is pressed, it wraps both values in a SingInBody and passes that to the
 * view model's ssoSignIn. The two text fields write back to that state through their onValueChange
 * lambdas, so each keystroke recomposes the screen with the new value. Two previews render the
 * screen without a view model, with the theme flag false in one and true in the other, which also
 * sets night UI mode.
 */
package com.example.sso.presenter

import android.annotation.SuppressLint
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.example.compose.R
import com.example.compose.components.ButtonDefault
import com.example.compose.components.ButtonUnderlineText
import com.example.compose.components.EmailTextField
import com.example.compose.components.GoogleButtonDefault
import com.example.compose.components.PasswordTextField
import com.example.compose.components.TitleText
import com.example.compose.ui.theme.CinzaEscuro
import com.example.compose.ui.theme.Roxo
import com.example.compose.ui.theme.VendrMobileTheme
import com.example.compose.ui.theme.textDefaultStyle
import com.example.sso.data.model.SingInBody

@SuppressLint("ViewModelConstructorInComposable")
@Composable
fun SsoLoginScreen(
    model: AuthViewModel? = null,
) {
    // remember keeps the field text across recompositions. Both fields start empty, so submitting
    // untouched fields sends two empty strings.
    var username by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }

    // Children stack top to bottom, left-aligned, on a white background with 16 dp padding.
    // Spacers of 10 to 30 dp set the vertical gaps between them.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Spacer(modifier = Modifier.height(20.dp))
        TitleText(stringResource(R.string.acesse_agora))

        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = buildAnnotatedString {
                // Two styled spans inside one Text put the prompt and the call to action on a
                // single line while giving each its own color.
                withStyle(style = SpanStyle(color = CinzaEscuro)) {
                    append("Não possui conta? ")
                }
                withStyle(style = SpanStyle(color = Roxo)) {
                    append("Crie a sua agora!")
                }
            },
            style = textDefaultStyle()
        )
        Spacer(modifier = Modifier.height(30.dp))

        // The field only shows a new value after onValueChange assigns it to username, which
        // triggers recomposition.
        EmailTextField(
            value = username,
            onValueChange = { username = it }
        )

        PasswordTextField(
            value = password,
            onValueChange = { password = it },
        )

        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(10.dp))

        ButtonUnderlineText(
            text = stringResource(R.string.forgotPassword),
            modifier = Modifier.fillMaxWidth(),
            onClick = { },
        )

        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(20.dp))

        // username and password are read when the button is clicked, so the body holds whatever
        // was typed last. With a null model the safe call does nothing, which is what happens in
        // the previews.
        ButtonDefault(
            text = "Acessar conta",
            modifier = Modifier.fillMaxWidth(),
            onClick = { model?.ssoSignIn(SingInBody(username = username, password = password)) }
        )

        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(10.dp))

        // Centred across the full width, this text separates the credential login above from the
        // Google button below.
        Text(
            text = "Ou",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )


        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(10.dp))

        GoogleButtonDefault(
            onClick = { }
        )

    }

}

@Preview(name = "Light Mode", showBackground = true)
@Composable
fun SsoLoginScreenPreview() {
    // No model is passed, so the submit button has no effect here. The dark preview passes true
    // instead of false.
    VendrMobileTheme(false) {
        SsoLoginScreen()
    }
}

@Preview(name = "Dark Mode", showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
fun SsoLoginScreenPreviewDark() {
    VendrMobileTheme(true) {
        SsoLoginScreen()
    }
}
