package com.example.sso.data.repository

import com.example.sso.data.model.ResendCodeBody
import com.example.sso.data.model.SingInBody
import com.example.sso.data.model.SingInResponse
import com.example.sso.data.model.SingInTokenResponse
import com.example.sso.data.model.SingUpBody
import com.example.sso.data.model.SingUpResponse
import com.example.sso.data.model.VerificationBody
import com.example.sso.data.service.AuthService
import com.example.sso.domain.AuthRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

/**
 * Implementation of the AuthRepository interface that handles authentication operations.
 * Uses AuthService to make API calls and returns results as Flow.
 */
internal class AuthRepositoryImpl(
    private val service: AuthService,
) : AuthRepository {

    /**
     * Authenticates a user with the provided sign-in body.
     *
     * @param singInBody Body of the sign-in request.
     * @return Flow emitting the sign-in response.
     */
    override suspend fun singIn(singInBody: SingInBody): Flow<SingInResponse> =
        flow {
            // Nothing is sent when singIn is called; the network call waits until the returned
            // flow is collected.
            emit(service.signIn(singInBody))
        }

    /**
     * Registers a new user with the provided sign-up body.
     *
     * @param singUpBody Body of the sign-up request.
     * @return Flow emitting the sign-up response.
     */
    override suspend fun singUp(singUpBody: SingUpBody): Flow<SingUpResponse> =
        flow {
            emit(service.signUp(singUpBody))
        }

    /**
     * Signs in a user using a token.
     * @return Flow emitting the sign-in token response.
     */
    override suspend fun singInToken(): Flow<SingInTokenResponse> =
        flow {
            emit(service.signInToken())
        }

    /**
     * Verifies a user's email.
     *
     * @param verficationBody Body of the verification request.
     * @return Flow emitting true once the request has completed.
     */
    override suspend fun verificationEmail(verficationBody: VerificationBody): Flow<Boolean> =
        flow {
            // The flow is cold, so this request runs only when a collector starts, and again on
            // every new collection. An exception thrown here reaches the collector and skips the
            // emit below.
            service.verificationEmail(verficationBody)
            // True is reached only after the call above returns without throwing, so this flow
            // never emits false; failure shows up only as an exception.
            emit(true)
        }

    /**
     * Requests a new verification code.
     *
     * @param resendCodeBody Body of the resend request.
     * @return Flow emitting true once the server has accepted the request.
     */
    override suspend fun resendCode(resendCodeBody: ResendCodeBody): Flow<Boolean> =
        flow {
            val response = service.resendCode(resendCodeBody)
            // The service hands back the response instead of throwing, so an error status is
            // thrown here as email verification's would be; callers must catch errors from
            // collection.
            if (!response.isSuccessful) throw HttpException(response)
            emit(true)
        }
}
