/*
 * Wraps AuthRepository.resendCode as a use case that takes a ResendCodeBody and yields a Flow of
 * Boolean.
 */
package com.example.sso.domain.usecase

import com.example.sso.core.UseResponse
import com.example.sso.data.model.ResendCodeBody
import com.example.sso.domain.AuthRepository
import kotlinx.coroutines.flow.Flow

class SsoResendCode (
    private val repository: AuthRepository
): UseResponse<ResendCodeBody, Boolean>() {

    /**
     * Pure delegation, with no checks or mapping here.
     */
    override suspend fun execute(param: ResendCodeBody): Flow<Boolean> = repository.resendCode(param)
}
