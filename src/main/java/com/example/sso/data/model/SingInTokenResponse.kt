/*
 * Wraps the single token string from a JSON reply, which is null when the key is absent.
 */
package com.example.sso.data.model

import com.google.gson.annotations.SerializedName

data class SingInTokenResponse(
    @SerializedName("token")
    val token: String?
)
