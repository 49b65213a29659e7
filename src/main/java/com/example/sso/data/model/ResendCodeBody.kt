/*
 * Gson body with three optional fields defaulting to null. Unlike the other keys, mobileHashCode
 * stays camelCase on the wire.
 */
package com.example.sso.data.model

import com.google.gson.annotations.SerializedName

data class ResendCodeBody(

	@field:SerializedName("client_id")
	val clientId: String? = null,

	@field:SerializedName("mobileHashCode")
	val mobileHashCode: String? = null,

	@field:SerializedName("username")
	val username: String? = null
)
