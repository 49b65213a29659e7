/*
 * Implements Google sign-in by handing the request body straight to the authentication repository
 * and returning its flow without changes.
 */
package com.zaldetor.vendr.domain.usecases

import com.zaldetor.vendr.data.remote.body.AuthBody
import com.zaldetor.vendr.data.repository.AuthRepository
import com.zaldetor.vendr.domain.model.UserAuth
import kotlinx.coroutines.flow.Flow

class GetAuthUseCaseImpl (private val repository: AuthRepository): GetAuthUseCase {
    /**
     * Nothing is mapped, retried or caught here, so the caller sees the repository's flow as is.
     */
    override fun googleSignin(body: AuthBody): Flow<UserAuth> {
        return repository.singinGoogle(body)
    }
}
