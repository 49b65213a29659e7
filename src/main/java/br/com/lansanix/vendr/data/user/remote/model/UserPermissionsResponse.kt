/*
 * Gson-mapped response grouping Modulos and Features lists; each defaults to an empty list when
 * its key is absent.
 */
package br.com.lansanix.vendr.data.user.remote.model

import com.google.gson.annotations.SerializedName

data class UserPermissionsResponse(
        @SerializedName("modulos")
        var modulos: ArrayList<Modulos> = arrayListOf(),
        @SerializedName("features")
        var features: ArrayList<Features> = arrayListOf()
)
