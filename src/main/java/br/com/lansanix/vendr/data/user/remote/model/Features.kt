/*
 * Gson-mapped element of UserPermissionsResponse.features; every field is a nullable var
 * defaulting to null, so absent JSON keys stay null.
 */
package br.com.lansanix.vendr.data.user.remote.model

import com.google.gson.annotations.SerializedName

data class Features(
        @SerializedName("descricao")
        var descricao: String? = null,
        @SerializedName("chave")
        var chave: String? = null,
        @SerializedName("isEnable")
        var isEnable: Boolean? = null,
        @SerializedName("isLimit")
        var isLimit: Boolean? = null,
        @SerializedName("type")
        var type: String? = null,
        @SerializedName("value")
        var value: String? = null,
        @SerializedName("cycle")
        var cycle: String? = null
)
