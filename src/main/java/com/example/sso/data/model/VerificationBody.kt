/*
 * Request body carrying one verification code. If the code is left null, Gson omits the key by
 * default.
 */
package com.example.sso.data.model

import com.google.gson.annotations.SerializedName

data class VerificationBody(
    @SerializedName("verificationCode")
    val verificationCode: String? = null
)
