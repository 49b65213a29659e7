/*
 * Verifies an email address with a code that the user types. The address comes from the launching
 * intent, and the masked code field is watched so the AuthViewModel can verify the code or resend
 * it. Two LiveData streams from the view model drive the progress bar and the toasts. A verified
 * code sets RESULT_OK and closes the screen, while the skip action returns RESULT_CANCELED.
 * onCreate must fetch the view model before initializeUi and observers run, because both of them
 * use it.
 */
package com.example.sso.presenter.feature.verificationEmail

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.example.compose.extentions.toast
import com.example.compose.utils.MaskUtils
import com.example.sso.R
import com.example.sso.data.getErrorMessageCheckEmail
import com.example.sso.databinding.ActivitySsoVerificationEmailBinding
import com.example.sso.presenter.AuthViewModel
import com.elritra.core.data.StateResponse
import com.elritra.core.firebase.remote_config.VendrRemoteConfig

import org.koin.androidx.viewmodel.ext.android.getViewModel

class SsoVerificationEmailActivity : AppCompatActivity() {

    companion object {
        const val classPackage = "com.example.sso.presenter.feature.verificationEmail.SsoVerificationEmailActivity"
        const val EXTRA_SSO_EMAIL = "email"

        const val RESULT_CHECK_SSO_EMAIL = 1125
    }

    private lateinit var viewModel: AuthViewModel
    private val binding: ActivitySsoVerificationEmailBinding by lazy {
        ActivitySsoVerificationEmailBinding.inflate(layoutInflater)
    }

    /**
     * Holds the code with the mask removed. It is filled only when the field reaches full length,
     * so the verify button sends an empty string until then.
     */
    private var newTypedString = ""
    private var email: String = ""
    /**
     * Back is refused with a warning while email is empty, which happens when the intent carried
     * no email extra.
     */
    override fun onBackPressed() {
        if (email.isEmpty()) {
            toast(getString(R.string.message_warnnig_back))
        } else {
            super.onBackPressed()
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        viewModel = getViewModel()

        initializeUi()
        observers()
    }

    // Submits the code as soon as the masked input reaches its full length.
    private val textWatcher = object : TextWatcher {
        override fun onTextChanged(
            s: CharSequence, start: Int, before: Int, count: Int,
        ) {
        }

        override fun beforeTextChanged(
            s: CharSequence, start: Int, count: Int, after: Int,
        ) {
        }

        override fun afterTextChanged(s: Editable) {
            // The length check counts the masked text, and the mask is stripped only afterwards.
            // Reaching full length starts verification at once, so the button serves as a retry,
            // and any later edit away from 8 characters disables it again.
            if (s.length == 8) {
                binding.btnVerify.isEnabled = true
                newTypedString = MaskUtils.removeMaskOtp(s.toString())
                viewModel.verificationCode(newTypedString)
            } else {
                binding.btnVerify.isEnabled = false
            }
        }
    }

    private fun initializeUi() {
        // When the extra is missing, email keeps its empty default, so resendCode would be called
        // with an empty string.
        if (intent.getStringExtra(EXTRA_SSO_EMAIL) != null) {
            email = intent.getStringExtra(EXTRA_SSO_EMAIL).toString()
            binding.tvEmail.text = email
        }
        with(binding) {
            support.setOnClickListener {
                // The support URL is read from remote config on each click, not once at startup.
                val browserIntent = Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        VendrRemoteConfig().getString(VendrRemoteConfig.urlSuportePremium)
                    )
                )
                startActivity(browserIntent)
            }
            resendCode.setOnClickListener {
                viewModel.resendCode(email)
            }
            btnVerify.setOnClickListener {
                viewModel.verificationCode(newTypedString)
            }
            tvToJump.setOnClickListener {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
            // Only number1 carries the watcher, so it alone triggers automatic submission.
            binding.number1.addTextChangedListener(textWatcher)
        }
    }

    private fun observers() {
        // Loading, Error and Success each toggle the progress bar, and any other state is ignored.
        viewModel.statusResendCode.observe(this) {
            when (it) {
                StateResponse.Loading -> {
                    showProgressBar()
                }

                is StateResponse.Error -> {
                    hideProgressBar()
                    toast(getString(R.string.message_error_resend_code))
                }

                is StateResponse.Success -> {
                    hideProgressBar()
                    toast(getString(R.string.message_code_sent))
                }

                else -> {}
            }
        }
        // Only Success closes the screen, with RESULT_OK. Error leaves the screen open and shows
        // the message that getErrorMessageCheckEmail maps from the error.
        viewModel.statusVerification.observe(this) {
            when (it) {
                StateResponse.Loading -> {
                    showProgressBar()
                }

                is StateResponse.Error -> {
                    hideProgressBar()
                    toast(it.error.getErrorMessageCheckEmail(this))
                }

                is StateResponse.Success -> {
                    toast(getString(R.string.message_verified_email))
                    hideProgressBar()
                    setResult(RESULT_OK)
                    finish()
                }

                else -> {}
            }
        }
    }

    private fun showProgressBar() {
        binding.progressBar.visibility = View.VISIBLE
    }

    /**
     * GONE also frees the bar's layout space, unlike INVISIBLE.
     */
    private fun hideProgressBar() {
        binding.progressBar.visibility = View.GONE
    }
}
