/*
 * Adapts AuthRepository.singIn into a use case where a SingInBody goes in and the repository's
 * Flow of SingInResponse comes back.
 */
package com.example.sso.domain.usecase

import com.example.sso.core.UseResponse
import com.example.sso.data.model.SingInBody
import com.example.sso.data.model.SingInResponse
import com.example.sso.domain.AuthRepository
import kotlinx.coroutines.flow.Flow

class SsoSingInUseCase (
    private val repository: AuthRepository
): UseResponse<SingInBody, SingInResponse>() {

    /**
     * Returns the repository Flow itself, without mapping or validation.
     */
    override suspend fun execute(param: SingInBody): Flow<SingInResponse> = repository.singIn(param)

}
