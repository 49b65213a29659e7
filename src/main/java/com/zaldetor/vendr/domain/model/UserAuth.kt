/*
 * Holds a required access and refresh token pair; the other eight fields are nullable and default
 * to null when omitted.
 */
package com.zaldetor.vendr.domain.model

data class UserAuth(
    val accessToken: String,
    val refreshToken: String,
    val userId: Int? = null,
    val userEmail: String? = null,
    val subscriptionId: Int? = null,
    val idPlano: Int? = null,
    val isOwner: Boolean? = null,
    val provider: Boolean? = null,
    val idVendedor: Boolean? = null,
    val funcSelfCheckout: Boolean? = null
)
