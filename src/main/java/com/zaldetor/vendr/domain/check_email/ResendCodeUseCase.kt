/*
 * Sends the given resend body to the check-email repository and converts each remote result it
 * emits into the required-result type that callers receive.
 */
package com.zaldetor.vendr.domain.check_email

import br.com.lansanix.vendr.data.check_email.remote.model.ResendCodeBody
import com.zaldetor.vendr.core.ResultRemote
import com.zaldetor.vendr.core.ResultRequired
import com.zaldetor.vendr.core.UseResponse
import com.zaldetor.vendr.data.check_email.repository.CheckEmailRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ResendCodeUseCase(
    private val repository: CheckEmailRepository
): UseResponse<ResendCodeBody, ResultRequired<Boolean>>() {

    override suspend fun execute(param: ResendCodeBody): Flow<ResultRequired<Boolean>> {
        return repository.resendCode(param).map {
            // The when must cover every remote case because it is used as an expression, so adding
            // a result subtype means adding a branch here.
            when(it) {
                is ResultRemote.Success -> ResultRequired.Success(it.response)
                is ResultRemote.ErrorResponse -> ResultRequired.Error(it.throwable)
            }
        }
    }
}
