package com.zaldetor.vendr.presenter.model

import androidx.annotation.DrawableRes

/**
 * One onboarding page: its image, title and text.
 */
data class OnBoardingUiModel(
    @DrawableRes val image: Int,
    val title: String,
    val description: String
)
