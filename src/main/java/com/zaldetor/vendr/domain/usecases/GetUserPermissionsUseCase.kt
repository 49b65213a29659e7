package com.zaldetor.vendr.domain.usecases

import com.zaldetor.vendr.core.UseResponse
import com.zaldetor.vendr.data.repository.UserRepository
import kotlinx.coroutines.flow.Flow

class GetUserPermissionsUseCase(private val repository: UserRepository) : UseResponse.NoParam<Any>(){

    /**
     * Returns the repository flow untyped as Any.
     */
    override suspend fun execute(): Flow<Any> {
        return repository.getUserPermissions()
    }
}
