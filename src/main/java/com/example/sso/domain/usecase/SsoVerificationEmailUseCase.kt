/*
 * Turns AuthRepository.verificationEmail into a UseResponse that takes a VerificationBody and
 * yields a Flow of Boolean.
 */
package com.example.sso.domain.usecase

import com.example.sso.core.UseResponse
import com.example.sso.data.model.VerificationBody
import com.example.sso.domain.AuthRepository
import kotlinx.coroutines.flow.Flow

class SsoVerificationEmailUseCase (
    private val repository: AuthRepository
): UseResponse<VerificationBody, Boolean>() {

    /**
     * The repository's Flow is handed back as it is.
     */
    override suspend fun execute(param: VerificationBody): Flow<Boolean> = repository.verificationEmail(param)
}
