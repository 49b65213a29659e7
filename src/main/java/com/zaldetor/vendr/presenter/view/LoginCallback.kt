/*
 * Callbacks a login screen implements to hide progress and show messages.
 */
package com.zaldetor.vendr.presenter.view

interface LoginCallback {
        fun hideProgressBar()
        fun showMessage(text: String)
    }
