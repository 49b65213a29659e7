/*
 * Exposes AuthRepository.singInToken as a use case that needs no parameter.
 */
package com.example.sso.domain.usecase

import com.example.sso.core.UseResponse
import com.example.sso.data.model.SingInTokenResponse
import com.example.sso.domain.AuthRepository

class SsoSingInTokenUseCase (
    private val repository: AuthRepository
) : UseResponse.NoParam<SingInTokenResponse>() {

    /**
     * The return type is inferred from singInToken, so it follows that repository method.
     */
    override suspend fun execute() = repository.singInToken()

}
