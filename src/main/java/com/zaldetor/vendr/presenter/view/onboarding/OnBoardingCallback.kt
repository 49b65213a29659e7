/*
 * The two ways out of onboarding, implemented by OnBoardingActivity.
 */
package com.zaldetor.vendr.presenter.view.onboarding

interface OnBoardingCallback {
    fun onSkipOnBoarding()
    fun onCloseOnBoarding()
}
