/*
 * Gson maps the sign-in JSON reply onto these properties by their snake_case keys.
 */
package com.example.sso.data.model

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable, so a key absent from the reply reads as null and callers must check
 * each value before use.
 */
data class SingInResponse(
    @SerializedName("access_token")
    val accessToken: String?,
    @SerializedName("crypto_context")
    val cryptoContext: CryptoContext?,
    @SerializedName("expires_in")
    val expiresIn: Int?,
    @SerializedName("idp_access_token")
    val idpAccessToken: String?,
    @SerializedName("is_email_verified")
    val isEmailVerified: Boolean?,
    @SerializedName("refresh_token")
    val refreshToken: String?,
    @SerializedName("refresh_token_expires_in")
    val refreshTokenExpiresIn: Int?,
    @SerializedName("token_type")
    val tokenType: String?
)
