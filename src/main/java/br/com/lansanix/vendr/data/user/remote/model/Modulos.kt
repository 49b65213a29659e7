/*
 * Gson-mapped element of UserPermissionsResponse.modulos; its nullable fields default to null when
 * keys are absent.
 */
package br.com.lansanix.vendr.data.user.remote.model

import com.google.gson.annotations.SerializedName

data class Modulos(
        @SerializedName("descricao")
        var descricao: String? = null,
        @SerializedName("chave")
        var chave: String? = null,
        @SerializedName("isEnable")
        var isEnable: Boolean? = null
)
