/*
 * Signs in through a provider by passing the request body to the authentication repository and
 * returning its sign-in flow.
 */
package com.zaldetor.vendr.domain.usecases

import com.zaldetor.vendr.core.UseResponse
import com.zaldetor.vendr.data.remote.body.SigninProviderBody
import com.zaldetor.vendr.data.repository.AuthRepository
import com.zaldetor.vendr.domain.model.SigninModel
import kotlinx.coroutines.flow.Flow

class SigninProviderUseCase (private val repository: AuthRepository): UseResponse<SigninProviderBody, SigninModel>() {
    override suspend fun execute(param: SigninProviderBody): Flow<SigninModel> {
        // The flow is returned without mapping or error handling.
        return repository.signinProvider(param)
    }

}
