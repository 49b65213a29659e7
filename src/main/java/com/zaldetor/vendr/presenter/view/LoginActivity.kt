/*
 * Drives the login screen, which offers three ways in: e-mail and password through JwtLoginApi, a
 * Google account token passed to LoginViewModel, and an SSO code returned by a web-view activity.
 * Each path that succeeds ends in fetchUser. fetchUser marks the session logged in and asks the
 * view model for the user's permissions, and success there leads to goToMain. The paths share
 * screen state through the binding: a request hides its button, and the failure branches show it
 * again. onActivityResult tells apart the results of the Google chooser, the e-mail verification
 * screens and the SSO web view by request code, so those codes must not collide.
 */
package com.zaldetor.vendr.presenter.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import com.example.sso.presenter.feature.verificationEmail.SsoVerificationEmailActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.zaldetor.vendr.R
import com.zaldetor.vendr.api.JwtLoginApi
import com.zaldetor.vendr.api.ServerCallback
import com.zaldetor.vendr.core.StateResponse
import com.zaldetor.vendr.data.extensions.mapErrorSignin
import com.zaldetor.vendr.data.remote.body.AuthBody
import com.zaldetor.vendr.data.remote.body.SigninProviderBody
import com.zaldetor.vendr.data.remote.service.VendrRemoteConfig
import com.zaldetor.vendr.databinding.ActivityLoginBinding
import com.zaldetor.vendr.presenter.hasPermission1
import com.zaldetor.vendr.presenter.setVisible
import com.zaldetor.vendr.presenter.toast
import com.zaldetor.vendr.presenter.utils.GoogleSignInUtils
import com.zaldetor.vendr.presenter.view.check_email.CheckEmailActivity
import com.zaldetor.vendr.presenter.view.sso.SsoLoginWebViewActivity
import com.zaldetor.vendr.ui.Utils.DialogPremium
import com.zaldetor.vendr.ui.Utils.GeneralUtils
import com.zaldetor.vendr.ui.Utils.SessionManager
import com.zaldetor.vendr.ui.Utils.Validator
import com.zaldetor.vendr.ui.activity.CliqueParaComecarActivity
import org.json.JSONException
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginActivity : AppCompatActivity(), LoginCallback {
    /**
     * Request code for the Google account chooser. onActivityResult compares against it to choose
     * the Google branch.
     */
    private val rcSignIn: Int = 1800
    private lateinit var binding: ActivityLoginBinding
    /**
     * Assigned in onCreate before findView runs. findView and the callbacks read SessionManager
     * through it, and reading it earlier throws because it is lateinit.
     */
    private lateinit var context: Context

    /**
     * Resolved lazily by Koin. It is first used when googleSignIn builds the chooser intent.
     */
    private val googleSignInUtils: GoogleSignInUtils by inject()
    /**
     * Its LiveData streams drive all screen changes registered in observers().
     */
    private val viewModel: LoginViewModel by viewModel()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_login)
        // Exposes this activity to the layout's binding expressions. The public onEmailChanged and
        // onPasswordChanged have the argument list of a text-change callback.
        binding.activity = this
        setContentView(binding.root)

        this.window.decorView.let {
            context = this@LoginActivity
            // Light status bars get dark icons, which suit a light background behind the bar.
            WindowInsetsControllerCompat(
                this.window, it
            ).isAppearanceLightStatusBars = true
        }

        // findView must run after context is set above, because SessionManager is looked up
        // through it.
        findView()
        fetchRemoteConfigVars()
        funcLogin()
        funcResgistrar()
        observers()
    }

    private fun observers() {
        viewModel.resultGoogleSignin.observe(this) {
            when (it) {
                StateResponse.Loading -> {
                    // The Google button stays hidden until hideProgressBar, an error, or a false
                    // result shows it again.
                    binding.googleSignInButton.setVisible(false)
                }
                is StateResponse.Error -> {
                    hideProgressBar()
                    // With no network the user sees the generic no-connection text, whatever the
                    // error says. Otherwise the error's own message is shown, which prints "null"
                    // if it has none.
                    if (!GeneralUtils.isNetworkAvailable(this)) {
                        showMessage(getString(R.string.no_connection))
                    } else {
                        showMessage(it.error.message.toString())
                    }
                }
                is StateResponse.Success -> {
                    // A false result shows the Google button again; the user is fetched only after
                    // the Google token was accepted.
                    if (it.result) {
                        fetchUser()
                    } else {
                        hideProgressBar()
                    }
                }
            }
        }

        // This is the last step of every login path, started by fetchUser after the user was
        // loaded.
        viewModel.resultGetUserPermissions.observe(this) {
            when (it) {
                StateResponse.Loading -> {
                }
                is StateResponse.Error -> {
                    // Restoring all three buttons lets the user retry with any method after the
                    // permissions request fails.
                    binding.signInButton.visibility = View.VISIBLE
                    binding.googleSignInButton.visibility = View.VISIBLE
                    binding.btLoginSso.visibility = View.VISIBLE
                    toast(getString(R.string.message_error_getting_user_info))
                }
                is StateResponse.Success -> {
                    goToMain()
                }
            }
        }

        viewModel.statusSignin.observe(this) {
            when (it) {
                StateResponse.Loading -> {
                    // Hiding the SSO button while the request runs blocks a duplicate submission;
                    // it is shown again on error or on an unsuccessful sign-in.
                    binding.btLoginSso.setVisible(false)
                }
                is StateResponse.Error -> {
                    binding.btLoginSso.setVisible(true)
                    // The typed e-mail is passed along so the error mapping can refer to the
                    // account that was tried.
                    it.error.mapErrorSignin(this, binding.etLoginEmail.text.toString())
                }
                is StateResponse.Success -> {
                    val response = it.result
                    if (response.isSuccess) {
                        fetchUser()
                    } else {
                        // An unsuccessful response only restores the button and shows no message.
                        binding.btLoginSso.setVisible(true)
                    }
                }
            }
        }
    }

    /**
     * Google sign-in stays as the layout declares it unless the remote flag is true. This code
     * only ever makes those views visible, so a failed fetch or a false flag leaves them
     * unchanged. With the 3600-second minimum interval, fetchAndActivate serves cached values for
     * up to an hour, so a flag change can take that long to appear.
     */
    private fun fetchRemoteConfigVars() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    if (remoteConfig.getBoolean("allow_google_sign_in")) {
                        binding.btnSigninGoogle.visibility = View.VISIBLE
                        binding.textView.visibility = View.VISIBLE
                    }
                }
            }
    }

    private fun funcResgistrar() {
        binding.registrar.setOnClickListener {
            val remoteConfig = VendrRemoteConfig()
            // The registration address is read from remote configuration when the button is
            // clicked and opened in whatever app handles ACTION_VIEW.
            val urlRegister = remoteConfig.getString("urlRegister")
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(urlRegister)
            startActivity(i)
        }
    }

    private fun funcLogin() {
        binding.googleSignInButton.setOnClickListener {
            // Both buttons check hasPermission1 before starting a login. When it returns false, a
            // click does nothing here.
            if (hasPermission1(344)) googleSignIn()
        }

        binding.signInButton.setOnClickListener {
            if (hasPermission1(344)) loginVendr()
        }

        binding.btLoginSso.setOnClickListener {
            // The SSO web view reports back through onActivityResult with this request code.
            startActivityForResult(Intent(this, SsoLoginWebViewActivity::class.java), SsoLoginWebViewActivity.RESULT_SSO_LOGIN)
        }
    }

    private fun goToMain() {
        val isSelfCheckout: Boolean =
            SessionManager.getInstance(context).isSelfCheckout()
        // Only self-checkout sessions go on, and finish removes the login screen from the back
        // stack. Any other session is deleted at once, the premium dialog is shown, and the
        // buttons come back, so the user stays on this screen.
        if (isSelfCheckout) {
            startActivity(Intent(this, CliqueParaComecarActivity::class.java))
            finish()
        } else {
            SessionManager.getInstance(context).deleteSession()
            DialogPremium("").show(this)
            binding.signInButton.visibility = View.VISIBLE
            binding.googleSignInButton.visibility = View.VISIBLE
            binding.btLoginSso.visibility = View.VISIBLE
        }
    }

    fun onEmailChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        binding.textInputLayoutEmail.error = null
        binding.textInputLayoutEmail.isErrorEnabled = false
    }

    fun onPasswordChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        binding.textInputLayoutSenha.error = null
        binding.textInputLayoutSenha.isErrorEnabled = false
    }

    private fun validadeLogin(): Boolean {
        // loginVendr hides the sign-in button before calling this, so an invalid e-mail must make
        // it visible again.
        return if (!Validator.isValidEmail(binding.textInputLayoutEmail, true)) {
            binding.signInButton.visibility = View.VISIBLE
            false
        } else {
            true
        }
    }

    private fun fetchUser() {
        // Loads the current user after any successful authentication. On success the session is
        // marked logged in before permissions are requested, so goToMain sees a logged-in session.
        JwtLoginApi.getInstance(this).User(object : ServerCallback {
            override fun onSuccess() {
                SessionManager.getInstance(context).setLogin(true)
                viewModel.getUserPermissions()
            }

            override fun onFailure(result: String, code: Int?) {
                hideProgressBar()
                // A failure clears the login flag and restores the e-mail and SSO buttons.
                // hideProgressBar restores the Google button.
                SessionManager.getInstance(context).setLogin(false)
                binding.signInButton.visibility = View.VISIBLE
                binding.btLoginSso.setVisible(true)
                Toast.makeText(this@LoginActivity, result, Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun findView() {
        // For a session already marked logged in, the stored e-mail is filled in and locked, and
        // registration is hidden. When no e-mail is stored, the field gets the empty default.
        if (SessionManager.getInstance(context).isLoggedIn()) {
            val sharedPreferences = getSharedPreferences("email", MODE_PRIVATE)
            val email = sharedPreferences.getString("email", "")
            binding.etLoginEmail.setText(email)
            binding.etLoginEmail.isEnabled = false
            binding.textInputLayoutEmail.isEnabled = false

            binding.registrar.setVisible(false)
        }
    }

    private fun googleSignIn() {
        val signInIntent = googleSignInUtils.mGoogleSignInClient.signInIntent
        startActivityForResult(signInIntent, rcSignIn)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any cancelled or failed chooser result still goes to handleSignInResult, which then sees
        // an exception.
        if (requestCode == rcSignIn) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)

            handleSignInResult(task)
        }
        // Returning from e-mail verification retries the login
        if (requestCode == CheckEmailActivity.RESULT_CHECK_EMAIL || requestCode == SsoVerificationEmailActivity.RESULT_CHECK_SSO_EMAIL) {
            // Re-running loginVendr reads the current e-mail and password fields again.
            if (resultCode == RESULT_OK) {
                loginVendr()
            }
        }
        if (requestCode == SsoLoginWebViewActivity.RESULT_SSO_LOGIN && resultCode == Activity.RESULT_OK) {
            // When the extra is missing the code is null, and it is still sent to signinProvider.
            val resultSsoCode = data?.getStringExtra("resultSsoCode")
            viewModel.signinProvider(SigninProviderBody("VENDEDOR", "SSO_HYPERCUBE", resultSsoCode))
        }
    }


    private fun loginVendr() {
        // Hidden before validation so a second tap cannot send another request. Each failure
        // branch below, and validadeLogin, shows it again.
        binding.signInButton.visibility = View.GONE
        if (validadeLogin()) {
            try {
                val jsonObject = JSONObject()
                jsonObject.put("username", binding.etLoginEmail.text.toString())
                jsonObject.put("senha", binding.etLoginSenha.text.toString())
                val jwtLoginApi: JwtLoginApi = JwtLoginApi.getInstance(this)
                jwtLoginApi.login(this, jsonObject, object : ServerCallback {
                    override fun onSuccess() {
                        fetchUser()
                    }

                    override fun onFailure(result: String, code: Int?) {
                        // This exact result string opens the verification screen with the typed
                        // e-mail. A RESULT_OK from that screen triggers loginVendr again through
                        // onActivityResult.
                        if (result == "EMAIL_VERIFY_REQUIRED") {

                            val intent = Intent(this@LoginActivity, CheckEmailActivity::class.java)
                            intent.putExtra("email", binding.etLoginEmail.text.toString())
                            startActivityForResult(intent, CheckEmailActivity.RESULT_CHECK_EMAIL)

                            binding.signInButton.visibility = View.VISIBLE
                        } else {
                            binding.signInButton.visibility = View.VISIBLE
                            SessionManager.getInstance(context).setLogin(false)
                            Toast.makeText(this@LoginActivity, result, Toast.LENGTH_SHORT).show()
                        }

                    }
                })
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * getResult throws ApiException when the Google sign-in failed or was cancelled. The catch
     * block then ends the method without calling the view model, so no state reaches the Google
     * observer.
     */
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            val account = completedTask.getResult(
                ApiException::class.java
            )
            viewModel.googleSignin(
                AuthBody(
                    account.idToken!!,
                    "VENDEDOR",
                    "GOOGLE"
                )
            )
        } catch (e: ApiException) {
        }
    }

    /**
     * Only the Google button is restored. The other buttons are handled by each failure branch.
     */
    override fun hideProgressBar() {
        binding.googleSignInButton.setVisible(true)
    }

    /**
     * Together with hideProgressBar, this is the LoginCallback contract used by the Google
     * observer to report errors.
     */
    override fun showMessage(text: String) {
        toast(text)
    }
}
