/*
 * Gson maps the sign-up reply here. Its isEmailVerified key is camelCase, unlike the sign-in
 * reply's is_email_verified.
 */
package com.example.sso.data.model

import com.google.gson.annotations.SerializedName

data class SingUpResponse(
    @SerializedName("email")
    val email: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("isEmailVerified")
    val isEmailVerified: Boolean?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("username")
    val username: String?,
)
