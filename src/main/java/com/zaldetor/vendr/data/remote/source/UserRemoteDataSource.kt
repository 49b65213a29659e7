/*
 * Contract for fetching the user's permissions remotely, delivered as a Flow of
 * ResultRemote-wrapped responses.
 */
package com.zaldetor.vendr.data.remote.source

import br.com.lansanix.vendr.data.user.remote.model.UserPermissionsResponse
import com.zaldetor.vendr.core.ResultRemote
import kotlinx.coroutines.flow.Flow

internal interface UserRemoteDataSource {
    suspend fun getUserPermissions(): Flow<ResultRemote<UserPermissionsResponse>>
}
