/*
 * Lets the user confirm an e-mail address by entering an 8-character code, then sends the result
 * back to the calling screen. initializeUi reads the address from the intent, wires the buttons
 * and the code field, and then subscribes to the view model. Typing a full code or pressing verify
 * calls verificationCode, and the resend link calls resendCode. The two observers show the
 * progress bar while a request is loading, hide it on Error or Success and show a toast. A
 * successful verification stores a flag in SessionManager, sets RESULT_OK and finishes.
 */
package com.zaldetor.vendr.presenter.view.check_email

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import com.zaldetor.vendr.R
import com.zaldetor.vendr.core.StateResponse
import com.zaldetor.vendr.data.extensions.getErrorMessageCheckEmail
import com.zaldetor.vendr.data.remote.service.VendrRemoteConfig
import com.zaldetor.vendr.databinding.ActivityCheckEmailBinding
import com.zaldetor.vendr.presenter.BaseActivity
import com.zaldetor.vendr.presenter.setVisible
import com.zaldetor.vendr.presenter.toast
import com.zaldetor.vendr.ui.Utils.SessionManager
import org.koin.androidx.viewmodel.ext.android.getViewModel

class CheckEmailActivity : BaseActivity<ActivityCheckEmailBinding, CheckEmailViewModel>() {

    companion object {
        const val RESULT_CHECK_EMAIL = 1124
        const val EXTRA_EMAIL = "email"

    }

    /**
     * Holds the last complete 8-character code. The verify button submits this value, so it stays
     * "" until eight characters have been typed at least once.
     */
    private var newTypedString: String = ""
    /**
     * Stays "" when the intent carries no address. In that case back navigation is refused and the
     * address label is left unset.
     */
    private var email: String = ""

    // Leaving is blocked until an e-mail address is known.
    override fun onBackPressed() {
        if (email.isEmpty()) {
            toast(
                this,
                getString(R.string.message_warnnig_back)
            )
        } else {
            super.onBackPressed()
            finish()
        }
    }

    // A full 8-character code enables the button and submits it right away.
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            // Example: with 7 characters the button is disabled. The eighth character enables it
            // and submits at once. Deleting one character disables it again, but newTypedString
            // still keeps the earlier code.
            if (s.length == 8) {
                binding.btnVerify.isEnabled = true
                newTypedString = s.toString()
                viewModel.verificationCode(newTypedString)
            } else {
                binding.btnVerify.isEnabled = false
            }
        }

    }

    override fun initializeUi() {
        // The extra is read only when it is present, so email keeps its "" default otherwise.
        if (intent.getStringExtra("email") != null) {
            email = intent.getStringExtra("email").toString()
        }
        binding.toolbar3.setNavigationOnClickListener { onBackPressed() }
        binding.support.setOnClickListener {
            // The URL is read from remote config on each click, not once at startup.
            val url = VendrRemoteConfig().getString("urlSuportePremium")
            startActivity(
                Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(url)
                }
            )
        }
        binding.resendCode.setOnClickListener {
            viewModel.resendCode(email)
        }
        binding.btnVerify.setOnClickListener {
            viewModel.verificationCode(newTypedString)
        }

        binding.number1.addTextChangedListener(textWatcher)

        observers()
    }

    private fun observers() {
        if (email.isNotEmpty()) {
            populateUserInfo(email)
        }
        // Loading state only shows the spinner. Both Error and Success hide it before showing
        // their toast.
        viewModel.statusResendCode.observe(this) {
            if (it == StateResponse.Loading) {
                showProgressBar()
            } else if (it is StateResponse.Error) {
                hideProgressBar()
                toast(
                    this,
                    getString(R.string.message_error_resend_code)
                )
            } else if (it is StateResponse.Success) {
                hideProgressBar()
                toast(
                    this,
                    getString(R.string.message_code_sent)
                )
            }
        }
        viewModel.statusVerification.observe(this) {
            if (it == StateResponse.Loading) {
                showProgressBar()
            } else if (it is StateResponse.Error) {
                hideProgressBar()
                toast(
                    this,
                    it.error.getErrorMessageCheckEmail(this)
                )
            } else if (it is StateResponse.Success) {
                toast(
                    this,
                    getString(R.string.message_verified_email)
                )
                // The verified flag is saved before RESULT_OK is set, so the caller can rely on
                // the session already being marked when it gets the result.
                SessionManager.getInstance(this).setCheckVerificationEmail(true)
                hideProgressBar()
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

    }

    private fun populateUserInfo(email: String) {
        binding.tvEmail.text = email
    }

    private fun hideProgressBar() = binding.progressBar.setVisible(false)
    private fun showProgressBar() = binding.progressBar.setVisible(true)

    override fun getViewBinding(): ActivityCheckEmailBinding {
        return ActivityCheckEmailBinding.inflate(layoutInflater)
    }

    /**
     * The view model is resolved through Koin.
     */
    override fun getInjectViewModel(): CheckEmailViewModel = getViewModel()
}
