/*
 * Gson model pairing an id with client and server key strings. The JSON keys are snake_case, and
 * absent keys leave fields null.
 */
package com.example.sso.data.model

import com.google.gson.annotations.SerializedName

data class CryptoContext(

	@field:SerializedName("client_public_key")
	val clientPublicKey: String?,

	@field:SerializedName("id")
	val id: String?,

	@field:SerializedName("server_private_key")
	val serverPrivateKey: String?
)
