/*
 * Request body whose verificationCode field Gson writes under the same JSON key.
 */
package br.com.lansanix.vendr.data.check_email.remote.model

import com.google.gson.annotations.SerializedName

data class VerificationCodeBody(
    @SerializedName("verificationCode")
    val verificationCode: String)
