/*
 * Declares loading the user's permissions as a flow of ResultRequired outcomes.
 */
package com.zaldetor.vendr.data.repository

import com.zaldetor.vendr.core.ResultRequired
import kotlinx.coroutines.flow.Flow

interface UserRepository {
    suspend fun getUserPermissions(): Flow<ResultRequired<Boolean>>
}
