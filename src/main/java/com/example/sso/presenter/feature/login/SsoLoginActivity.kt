/*
 * Shows a login screen whose two Compose buttons sit inside a view-binding layout, and turns each
 * tap into sign-up and sign-in calls on AuthViewModel. The email button sends both requests from
 * fixed bodies. The Google button starts the Google sign-in activity, and its reply comes back
 * through onActivityResult. handleSignInResult then builds both bodies from the returned account
 * and starts sign-in only after sign-up ends. The toolbar's navigation icon closes the activity.
 */
package com.example.sso.presenter.feature.login

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import com.example.compose.components.ButtonDefault
import com.example.compose.components.GoogleButtonDefault
import com.example.sso.data.model.SingInBody
import com.example.sso.data.model.SingUpBody
import com.example.sso.databinding.ActivitySsoLoginBinding
import com.example.sso.presenter.AuthViewModel
import com.example.sso.presenter.service.GoogleSignInUtils
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SsoLoginActivity : AppCompatActivity() {

    private val googleSignInUtils: GoogleSignInUtils by inject()
    /**
     * Inflated on first access, which is setContentView in onCreate; later uses return the same
     * instance, so the buttons set up below belong to the layout on screen.
     */
    private val binding by lazy { ActivitySsoLoginBinding.inflate(layoutInflater) }
    private val viewModel: AuthViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.btnEmailSingIn.apply {
            // The composition is disposed when the activity's view-tree lifecycle is destroyed,
            // not when the view detaches.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                ButtonDefault(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { singIn() },
                    text = stringResource(com.example.compose.R.string.acesse_agora),
                )
            }
        }

        binding.btnGoogleSingIn.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                GoogleButtonDefault(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { googleSingIn() }
                )
            }
        }

        binding.toolbar3.setNavigationOnClickListener {
            finish()
        }
    }

    private fun googleSingIn() {
        // The intent comes from the client held by GoogleSignInUtils, and that client's options
        // decide whether the account returned later carries an ID token.
        val signInIntent: Intent = googleSignInUtils.mGoogleSignInClient.signInIntent
        // The same shared request code is checked in onActivityResult to recognise this reply.
        startActivityForResult(signInIntent, GoogleSignInUtils.rcGoogleSignIn)
    }

    private fun singIn() {
        val bodyUp = SingUpBody(
            username = "Jane Doe",
            password = "PASSWORD_PLACEHOLDER",
            email = "test.user@company.example",
            latitude = -23.233101,
            longitude = -47.304379,
            confirmPassword = "PASSWORD_PLACEHOLDER"
        )

        viewModel.ssoSignUp(bodyUp)

        val body = SingInBody(
            password = "PASSWORD_PLACEHOLDER",
            username = "other.user@mail.example",
            longitude = -47.304379,
            latitude = -23.233101
        )
        // This sign-in is sent right after the sign-up call without waiting for it to end, unlike
        // the Google path.
        viewModel.ssoSignIn(body)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results with any other request code are only passed to super.
        if (requestCode == GoogleSignInUtils.rcGoogleSignIn) {
            // A cancelled or failed sign-in gives a task whose getResult throws ApiException.
            val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        }
    }

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // Rethrows ApiException when the task failed; any other failure is not caught here.
            val account = completedTask.getResult(ApiException::class.java)
            // Without an ID token nothing is sent; the token itself goes into neither body, which
            // use the account id and email.
            account.idToken?.let {
                val bodyIn = SingInBody(
                    providerId = account.id,
                    username = account.email,
                    providerName = 2
                )
                val bodyUp = SingUpBody(
                    username = account.displayName,
                    email = account.email,
                    providerId = account.id,
                    providerName = 2
                )

                // Sign-in waits for the sign-up to end, so a new account exists before it signs in;
                // a sign-up refused because the account exists still signs in.
                viewModel.ssoSignUp(bodyUp).invokeOnCompletion { viewModel.ssoSignIn(bodyIn) }
            }
        } catch (e: ApiException) {
            // a failed Google sign-in is ignored
        }
    }
}
