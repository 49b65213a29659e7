/*
 * Shows a three-page onboarding pager and, once the user leaves it, opens the login screen,
 * records in SessionManager that onboarding was viewed and finishes. The binding is built from the
 * layout, given this activity, and the pager is then filled and linked to a tab indicator. A
 * scroll listener swaps the two button labels when the last page is showing. onSkipOnBoarding
 * steps forward a page until the last one, while onCloseOnBoarding leaves from any page.
 */
package com.zaldetor.vendr.presenter.view.onboarding

import android.content.Intent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.zaldetor.vendr.R
import com.zaldetor.vendr.databinding.ActivityOnBoardingBinding
import com.zaldetor.vendr.presenter.BaseActivity
import com.zaldetor.vendr.presenter.adapter.onboarding.OnBoardingAdapter
import com.zaldetor.vendr.presenter.model.OnBoardingUiModel
import com.zaldetor.vendr.presenter.view.LoginActivity
import com.zaldetor.vendr.ui.Utils.SessionManager

class OnBoardingActivity : BaseActivity<ActivityOnBoardingBinding, ViewModel>(),
    OnBoardingCallback {

    private val adapter = OnBoardingAdapter()

    override fun getViewBinding() = DataBindingUtil.setContentView<ActivityOnBoardingBinding>(
        this,
        R.layout.activity_on_boarding
    )

    override fun getInjectViewModel(): ViewModel? = null


    override fun initializeUi() {
        binding.activity = this
        populateViewPager()
    }

    private fun populateViewPager() {
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // ViewPager2 reports the leftmost visible page as position, so with three items
                // the labels switch only when position is 2: once page 2 has settled, or while
                // dragging back from it until the drag starts.
                if (position == adapter.itemCount - 1) {
                    binding.zaldeTorBtn.text = getString(R.string.title_yes_i_want_to_login)
                    binding.titleClose.text =
                        getString(R.string.title_no_but_i_want_to_meet_vendr)
                } else {
                     binding.zaldeTorBtn.text = getString(R.string.title_continue)
                    binding.titleClose.text =
                        getString(R.string.title_close)
                }
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        })
        // The list order sets the page order, so the third entry is the page that the last-page
        // checks in this class compare against.
        adapter.submitList(
            listOf(
                OnBoardingUiModel(
                    image = R.drawable.ic_onboard1,
                    title = getString(R.string.title_onboarding_1),
                    description = getString(R.string.sub_title_onboarding_1)
                ),
                OnBoardingUiModel(
                    image = R.drawable.ic_onboard2,
                    title = getString(R.string.title_onboarding_2),
                    description = getString(R.string.sub_title_onboarding_2)
                ),
                OnBoardingUiModel(
                    image = R.drawable.ic_onboard3,
                    title = getString(R.string.title_onboarding_3),
                    description = getString(R.string.sub_title_onboarding_3)
                ),
            )
        )
        // This must come before TabLayoutMediator.attach below, which throws if the pager has no
        // adapter yet.
        binding.viewPager.adapter = adapter
        // Tabs only serve as page indicators, so they are not clickable
        TabLayoutMediator(binding.tabIndicator, binding.viewPager) { tab, _ ->
            tab.view.isClickable = false
        }.attach()
    }

    /**
     * On the last page this leaves for login. Otherwise it advances one page, for example from 0
     * to 1.
     */
    override fun onSkipOnBoarding() {
        if (binding.viewPager.currentItem == adapter.itemCount - 1) {
            startActivity(Intent(this, LoginActivity::class.java))
            // The viewed flag is saved before finish(), so it is stored before this activity
            // closes.
            SessionManager.getInstance(this).setOnBoardingViewer(true)
            finish()
        } else {
            binding.viewPager.currentItem = binding.viewPager.currentItem + 1
        }
    }

    /**
     * Both branches open login, save the viewed flag and finish, so closing leaves from any page,
     * not only the last.
     */
    override fun onCloseOnBoarding() {
        if (binding.viewPager.currentItem == adapter.itemCount - 1) {
            startActivity(Intent(this, LoginActivity::class.java))
            SessionManager.getInstance(this).setOnBoardingViewer(true)
            finish()
        } else {
            startActivity(Intent(this, LoginActivity::class.java))
            SessionManager.getInstance(this).setOnBoardingViewer(true)
            finish()
        }
    }
}
