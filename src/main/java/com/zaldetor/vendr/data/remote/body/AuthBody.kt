/*
 * Request body for provider authentication, serialized by Gson under the JSON keys providerToken,
 * tipoUsuario and provider.
 */
package com.zaldetor.vendr.data.remote.body

import com.google.gson.annotations.SerializedName

data class AuthBody(

    @SerializedName(value = "providerToken")
    val token: String,

    @SerializedName(value = "tipoUsuario")
    val typeUser: String,

    @SerializedName(value = "provider")
    val provider: String

)
