/*
 * Wraps a single success flag in an immutable data-class value.
 */
package com.zaldetor.vendr.domain.model

data class SigninModel(
    val isSuccess: Boolean
)
