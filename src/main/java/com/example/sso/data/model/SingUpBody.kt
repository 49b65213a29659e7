/*
 * Sign-up request body that Gson writes to JSON, with each property under the key its
 * SerializedName gives.
 */
package com.example.sso.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a caller sets only the fields its sign-up flow needs. By
 * default Gson leaves null properties out of the JSON it writes. Wire names mix camelCase and
 * snake_case, so a renamed property must keep its annotation to keep its key.
 */
data class SingUpBody(
    @SerializedName("activationCode")
    val activationCode: String? = null,
    @SerializedName("client_id")
    val clientId: String? = null,
    @SerializedName("confirm_password")
    val confirmPassword: String? = null,
    @SerializedName("document_number")
    val documentNumber: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("email_verification_required")
    val emailVerificationRequired: Boolean? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("latitude")
    val latitude: Double? = null,
    @SerializedName("longitude")
    val longitude: Double? = null,
    @SerializedName("mobileHashCode")
    val mobileHashCode: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("password")
    val password: String? = null,
    @SerializedName("phone_number")
    val phoneNumber: String? = null,
    @SerializedName("provider_id")
    val providerId: String? = null,
    @SerializedName("provider_name")
    val providerName: Int? = null,
    @SerializedName("user_verification_code")
    val userVerificationCode: String? = null,
    @SerializedName("username")
    val username: String? = null
)
