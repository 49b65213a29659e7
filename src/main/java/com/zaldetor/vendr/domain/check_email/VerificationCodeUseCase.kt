/*
 * Submits the verification body to the check-email repository and converts each emitted remote
 * result into a required result, following the same mapping as the resend use case.
 */
package com.zaldetor.vendr.domain.check_email

import br.com.lansanix.vendr.data.check_email.remote.model.VerificationCodeBody
import com.zaldetor.vendr.core.ResultRemote
import com.zaldetor.vendr.core.ResultRequired
import com.zaldetor.vendr.core.UseResponse
import com.zaldetor.vendr.data.check_email.repository.CheckEmailRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class VerificationCodeUseCase(
    private val repository: CheckEmailRepository
): UseResponse<VerificationCodeBody, ResultRequired<Boolean>>() {

    override suspend fun execute(param: VerificationCodeBody): Flow<ResultRequired<Boolean>> {
        // The flow is returned without being collected, so the caller decides when the results are
        // consumed.
        return repository.verificationCode(param).map {
            // A success keeps its Boolean response, while an error response passes on only its
            // throwable.
            when(it) {
                is ResultRemote.Success -> ResultRequired.Success(it.response)
                is ResultRemote.ErrorResponse -> ResultRequired.Error(it.throwable)
            }
        }
    }
}
