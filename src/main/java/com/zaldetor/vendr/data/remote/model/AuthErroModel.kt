/*
 * Error response model parsed by Gson; every field is nullable, so absent keys leave nulls.
 */
package com.zaldetor.vendr.data.remote.model

import com.google.gson.annotations.SerializedName

data class AuthErroModel(

    @SerializedName("statusCode")
    val statusCode: Int? = null,

    @SerializedName("errorCode")
    val errorCode: String? = null,

    @SerializedName("messages")
    val messages: List<String>? = null

)
