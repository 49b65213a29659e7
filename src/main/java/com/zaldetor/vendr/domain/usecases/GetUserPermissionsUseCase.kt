/*
 * Supplies the user-permission result from the user repository through the shared no-parameter use
 * case base.
 */
package com.zaldetor.vendr.domain.usecases

import com.zaldetor.vendr.core.ResultRequired
import com.zaldetor.vendr.core.UseResponse
import com.zaldetor.vendr.data.repository.UserRepository
import kotlinx.coroutines.flow.Flow

/**
 * Callers invoke execute with no argument, and the Boolean arrives wrapped in the core
 * ResultRequired type.
 */
class GetUserPermissionsUseCase(private val repository: UserRepository) : UseResponse.NoParam<ResultRequired<Boolean>>(){

    /**
     * Returns the repository flow as it is.
     */
    override suspend fun execute(): Flow<ResultRequired<Boolean>> {
        return repository.getUserPermissions()
    }
}
