/*
 * Declares Retrofit POST calls to the provider sign-in endpoint; both suspend and send
 * caller-supplied headers with a request body.
 */
package com.zaldetor.vendr.data.remote.service

import com.zaldetor.vendr.data.remote.body.AuthBody
import com.zaldetor.vendr.data.remote.body.SigninProviderBody
import com.zaldetor.vendr.data.remote.model.SigninResponse
import com.zaldetor.vendr.data.remote.model.UserPayload
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface AuthService {
    @POST("/api/v1/oauth/signin/provider")
    suspend fun googleSignIn(
        @HeaderMap headers: Map<String, String>,
        @Body body: AuthBody
    ): UserPayload

    /**
     * Targets the same path as googleSignIn, but sends a SigninProviderBody and decodes the reply
     * as SigninResponse instead of UserPayload.
     */
    @POST("/api/v1/oauth/signin/provider")
    suspend fun signinProvider(
        @Body body: SigninProviderBody,
        @HeaderMap headers: Map<String, String>
    ): SigninResponse
}
