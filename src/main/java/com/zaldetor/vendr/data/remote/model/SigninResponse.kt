/*
 * Token response from sign-in, mapped by Gson from snake_case JSON keys to camelCase properties;
 * every field is nullable.
 */
package com.zaldetor.vendr.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Every field has a null default, so callers must null-check each value before use.
 */
data class SigninResponse(

    @SerializedName("token_type")
    val tokenType: String? = null,

    @SerializedName("access_token")
    val accessToken: String? = null,

    @SerializedName("refresh_token")
    val refreshToken: String? = null,

    @SerializedName("expires_in")
    val expiresIn: Int? = null,

    @SerializedName("refresh_token_expires_in")
    val refreshTokenExpiresIn: Int? = null,

    @SerializedName("is_email_verified")
    val isEmailVerified: Boolean? = null,

    @SerializedName("idp_access_token")
    val idpAccessToken: String? = null

)
