/*
 * Passes a SingUpBody straight to AuthRepository.singUp and returns its Flow of SingUpResponse
 * through the UseResponse contract.
 */
package com.example.sso.domain.usecase

import com.example.sso.core.UseResponse
import com.example.sso.data.model.SingUpBody
import com.example.sso.data.model.SingUpResponse
import com.example.sso.domain.AuthRepository
import kotlinx.coroutines.flow.Flow

class SsoSingUpUseCase(
    private val repository: AuthRepository
) : UseResponse<SingUpBody, SingUpResponse>() {

    /**
     * Any errors come from the repository Flow, since nothing is caught here.
     */
    override suspend fun execute(param: SingUpBody): Flow<SingUpResponse> = repository.singUp(param)
}
