/*
 * Shows an SSO sign-in page in a WebView and hands an authorization code back to the calling
 * activity. initializeUi builds the sign-in URL from two remote config values plus fixed query
 * fragments, loads it with JavaScript enabled, and watches navigations for the redirect host. A
 * redirect containing "fechar" just closes the screen, while any other redirect returns RESULT_OK
 * with the "code" query parameter.
 */
package com.zaldetor.vendr.presenter.view.sso

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.ViewModel
import com.zaldetor.vendr.data.remote.service.VendrRemoteConfig
import com.zaldetor.vendr.databinding.ActivitySsoLoginWebViewBinding
import com.zaldetor.vendr.presenter.BaseActivity

class SsoLoginWebViewActivity : BaseActivity<ActivitySsoLoginWebViewBinding, ViewModel>() {

    override fun getViewBinding(): ActivitySsoLoginWebViewBinding {
        return ActivitySsoLoginWebViewBinding.inflate(layoutInflater)
    }

    override fun getInjectViewModel(): ViewModel? {
        return null
    }

    override fun initializeUi() {
        // Finishing without setResult leaves the caller with RESULT_CANCELED.
        binding.toolbar3.setNavigationOnClickListener {
            finish()
        }
        // From API 27 this makes WebViews draw the whole document rather than only the visible
        // part, process-wide.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            WebView.enableSlowWholeDocumentDraw()
        }
        // The fragments are joined in this order: base, "/signin/?client_id=", client id, response
        // type, state, the flags, then redirect_uri.
        val url = VendrRemoteConfig().getString("baseUrlSso") +
                "/signin/?client_id=" + VendrRemoteConfig()
            .getString("clientIdSso") + response_type + "&state=" + isSocialLoginDisable + show_close + isSignUpDisable + "&redirect_uri=" + redirect_uri
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                val loadUrl: String = request.url.toString()
                // Returning false lets the WebView load the sign-in URL itself.
                return if (loadUrl.equals(url)) {
                    false
                } else {
                    // Only redirect-host URLs are consumed, and other links load normally.
                    if (loadUrl.startsWith("https://app.localhost")) {
                        try {
                            if (loadUrl.contains("fechar")) {
                                finish()
                            } else {
                                val uri = Uri.parse(loadUrl)
                                // If the redirect has no code, the extra is null.
                                val code = uri.getQueryParameter("code")
                                setResult(RESULT_OK, Intent().apply {
                                    putExtra(RESULT_SSO_CODE, code)
                                })
                                finish()
                            }
                        } catch (e: Exception) {
                            // ignore
                        }
                        // Returning true keeps the WebView from requesting the redirect host, even
                        // when handling threw.
                        true
                    } else false
                }
            }
        }
        binding.webView.loadUrl(url)
    }

    companion object {
        /**
         * Extra key under which the caller reads the code.
         */
        const val RESULT_SSO_CODE = "resultSsoCode"
        const val RESULT_SSO_LOGIN = 9222

        private const val redirect_uri = "https://app.localhost"
        private const val response_type = "&response_type=code"
        private const val isSocialLoginDisable = "&isSocialLoginDisable=true"
        private const val isSignUpDisable = "&isSignUpDisable=true"
        private const val show_close = "&show_close=true"
    }
}
