/*
 * Token pair from the server, converted by toModel into the domain UserAuth.
 */
package com.zaldetor.vendr.data.remote.model

import com.google.gson.annotations.SerializedName
import com.zaldetor.vendr.domain.model.UserAuth

data class UserPayload(

    @SerializedName(value = "access_token")
    val accessToken: String,

    @SerializedName(value = "refresh_token")
    val refreshToken: String

) {
    /**
     * Passes the access token first, then the refresh token.
     */
    fun toModel() = UserAuth(accessToken, refreshToken)
}
