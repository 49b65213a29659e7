/*
 * Sets out the auth operations the domain layer calls, each wrapping a service call in a Flow.
 */
package com.example.sso.domain

import com.example.sso.data.model.ResendCodeBody
import com.example.sso.data.model.SingInBody
import com.example.sso.data.model.SingInResponse
import com.example.sso.data.model.SingInTokenResponse
import com.example.sso.data.model.SingUpBody
import com.example.sso.data.model.SingUpResponse
import com.example.sso.data.model.VerificationBody
import kotlinx.coroutines.flow.Flow

interface AuthRepository {

    suspend fun singUp(singUpBody: SingUpBody): Flow<SingUpResponse>
    suspend fun singIn(singInBody: SingInBody): Flow<SingInResponse>
    suspend fun singInToken(): Flow<SingInTokenResponse>
    /**
     * The verification and resend calls expose Boolean instead of the service's return types.
     * Implementations must turn the call outcome into true or false.
     */
    suspend fun verificationEmail(verficationBody: VerificationBody): Flow<Boolean>
    suspend fun resendCode(resendCodeBody: ResendCodeBody): Flow<Boolean>
}
