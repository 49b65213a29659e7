/*
 * Pairs a required, non-null name and email as an immutable data-class value.
 */
package com.zaldetor.vendr.domain.model

data class UserInfo(
    val name: String,
    val email: String
)
