package com.zaldetor.vendr.presenter.break_change

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.activity.addCallback
import androidx.lifecycle.ViewModel
import com.zaldetor.vendr.databinding.ActivityBreakChangeBinding
import com.zaldetor.vendr.presenter.BaseActivity

/**
 * Forced update screen, shown by SplashActivity when Remote Config `appVersaoMinima` is above the
 * installed version. The only way on is the store page; back closes the app instead of skipping
 * the screen.
 */
class BreakChangeActivity : BaseActivity<ActivityBreakChangeBinding, ViewModel>() {

    override fun getViewBinding(): ActivityBreakChangeBinding {
        return ActivityBreakChangeBinding.inflate(layoutInflater)
    }

    /**
     * No ViewModel is needed, because this screen only opens the store.
     */
    override fun getInjectViewModel(): ViewModel? {
        return null
    }

    override fun initializeUi() {
        binding.updateNowBtn.setOnClickListener {
            abrirLoja()
        }

        // Splash finished before starting this screen, so closing the task is all back can do.
        onBackPressedDispatcher.addCallback(this) {
            // finishAffinity closes every activity of this task, not just this screen.
            finishAffinity()
        }
    }

    private fun abrirLoja() {
        try {
            // The market scheme opens the store app directly on the page for this installed
            // package id.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            // No store app installed: the same page in the browser.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }
}
