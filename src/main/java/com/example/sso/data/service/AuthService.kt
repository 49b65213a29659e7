/*
 * Declares the Retrofit HTTP calls for sign-up, sign-in, token sign-in, email verification and
 * resending the verification code. Leading slashes make each path resolve from the base URL's host
 * root.
 */
package com.example.sso.data.service

import com.example.sso.data.model.ResendCodeBody
import com.example.sso.data.model.SingInBody
import com.example.sso.data.model.SingInResponse
import com.example.sso.data.model.SingInTokenResponse
import com.example.sso.data.model.SingUpBody
import com.example.sso.data.model.SingUpResponse
import com.example.sso.data.model.VerificationBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface AuthService {

    @POST("/hypercube_usm/v1/oauth/signup")
    suspend fun signUp(@Body body: SingUpBody ): SingUpResponse

    @POST("/hypercube_usm/v1/oauth/signin")
    suspend fun signIn(@Body body: SingInBody ): SingInResponse

    /**
     * Sends no body, so any credentials must come from the client's configuration, such as
     * headers.
     */
    @GET("/hypercube_usm/v1/oauth/signin/token")
    suspend fun signInToken(): SingInTokenResponse

    /**
     * Declares no result, so callers see only completion or a thrown error.
     */
    @POST("/hypercube_usm/v1/oauth/account/verification")
    suspend fun verificationEmail(@Body body: VerificationBody)

    /**
     * Wrapping in Response lets callers read the status code rather than get an exception on
     * non-2xx replies.
     */
    @POST("/hypercube_usm/v1/oauth/account/verification/resend")
    suspend fun resendCode(@Body body: ResendCodeBody): Response<Void>
}
