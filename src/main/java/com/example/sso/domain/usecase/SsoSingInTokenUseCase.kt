package com.example.sso.domain.usecase

import com.example.sso.core.UseResponse
import com.example.sso.data.model.ResponseSsoToken
import com.example.sso.domain.AuthRepository
import kotlinx.coroutines.flow.Flow

/**
 * Use case with no input that signs in by token, returning the repository's flow of token
 * responses.
 */
class SsoSingInTokenUseCase (
    private val repository: AuthRepository
) : UseResponse.NoParam<Flow<ResponseSsoToken>>() {

    override suspend fun execute() = repository.singInToken()

}
