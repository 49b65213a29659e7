/*
 * Declares the email check operations: submitting a verification code and requesting a new one,
 * each delivering a Flow of ResultRemote<Boolean>.
 */
package com.zaldetor.vendr.data.check_email.repository

import br.com.lansanix.vendr.data.check_email.remote.model.ResendCodeBody
import br.com.lansanix.vendr.data.check_email.remote.model.VerificationCodeBody

import com.zaldetor.vendr.core.ResultRemote

import kotlinx.coroutines.flow.Flow

interface CheckEmailRepository {
    suspend fun verificationCode(body: VerificationCodeBody): Flow<ResultRemote<Boolean>>
    suspend fun resendCode(body: ResendCodeBody): Flow<ResultRemote<Boolean>>
}
