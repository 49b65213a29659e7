/*
 * Implements CheckEmailRepository by calling CheckEmailService with authenticated headers built
 * from the held Context. Each method returns a cold flow, so nothing is sent until it is
 * collected. It then emits one ResultRemote: Success(true) when the service call returns, or the
 * error from mapRemoteErrors when the call throws.
 */
package com.zaldetor.vendr.data.check_email.repository

import android.content.Context

import br.com.lansanix.vendr.data.check_email.remote.model.ResendCodeBody
import br.com.lansanix.vendr.data.check_email.remote.model.VerificationCodeBody
import br.com.lansanix.vendr.data.check_email.remote.service.CheckEmailService

import com.zaldetor.vendr.api.ApiBase
import com.zaldetor.vendr.core.ResultRemote
import com.zaldetor.vendr.data.extensions.mapRemoteErrors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CheckEmailRepositoryImpl(
    private val service: CheckEmailService,
    private val ctx: Context
) : CheckEmailRepository {

    override suspend fun verificationCode(body: VerificationCodeBody): Flow<ResultRemote<Boolean>> =
        flow {
            // Headers are built outside the try, so a failure here ends the flow with the
            // exception rather than an emitted error result.
            val headers: Map<String, String> = ApiBase.getAuthenticatedHeaders(ctx)

            try {
                service.verificationCode(body, headers)
                // The service call's return value is discarded; only its success or failure
                // counts.
                emit(ResultRemote.Success(true))
            } catch (e: Throwable) {
                emit(e.mapRemoteErrors())
            }
        }

    override suspend fun resendCode(body: ResendCodeBody): Flow<ResultRemote<Boolean>> =
        flow {
            val headers: Map<String, String> = ApiBase.getAuthenticatedHeaders(ctx)

            try {
                service.resendCode(body, headers)
                emit(ResultRemote.Success(true))
            } catch (e: Throwable) {
                emit(e.mapRemoteErrors())
            }
        }
}
