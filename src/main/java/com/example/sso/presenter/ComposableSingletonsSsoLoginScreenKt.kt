package com.example.sso.presenter

import androidx.compose.runtime.Composable

/**
 * Composable singletons for SsoLoginScreen.kt
 */
internal object ComposableSingletonsSsoLoginScreenKt {

    /**
     * Shows [SsoLoginScreen] with its default arguments.
     */
    val `lambda-1`: @Composable () -> Unit = {
        SsoLoginScreen()
    }

    /**
     * Empty content.
     */
    val `lambda-2`: @Composable () -> Unit = {
    }

}
