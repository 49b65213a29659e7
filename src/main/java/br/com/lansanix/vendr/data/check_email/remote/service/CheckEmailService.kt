/*
 * Retrofit contract for two account-verification POST endpoints: one resends a code for a user
 * name, the other submits a verification code.
 */
package br.com.lansanix.vendr.data.check_email.remote.service

import br.com.lansanix.vendr.data.check_email.remote.model.ResendCodeBody
import br.com.lansanix.vendr.data.check_email.remote.model.VerificationCodeBody
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface CheckEmailService {

    @POST("/api/v1/oauth/account/verification/resend")
    suspend fun resendCode(@Body body: ResendCodeBody, @HeaderMap headers: Map<String,String>)

    @POST("/api/v1/oauth/account/verification")
    suspend fun verificationCode(@Body body: VerificationCodeBody, @HeaderMap headers: Map<String,String>)

}
