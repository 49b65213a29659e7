/*
 * Mutable Gson request body for signing in. Every field is a nullable var defaulting to null, so a
 * caller can build it empty and set only what applies, such as password, provider details or a
 * signin token, plus optional coordinates and reCAPTCHA data.
 */
package com.example.sso.data.model

import com.google.gson.annotations.SerializedName

data class SingInBody(

	@field:SerializedName("client_id")
	var clientId: String? = null,

	@field:SerializedName("latitude")
	var latitude: Double?= null,

	@field:SerializedName("longitude")
	var longitude: Double? = null,

	@field:SerializedName("password")
	var password: String? = null,

	@field:SerializedName("provider_id")
	var providerId: String? = null,

	@field:SerializedName("provider_name")
	var providerName: Int? = null,

	@field:SerializedName("recaptcha_remote_ip")
	var recaptchaRemoteIp: String? = null,

	@field:SerializedName("recaptcha_token")
	var recaptchaToken: String? = null,

	@field:SerializedName("signin_token")
	var signinToken: String? = null,

	@field:SerializedName("subscription_id")
	var subscriptionId: String? = null,

	@field:SerializedName("username")
	var username: String? = null

)
