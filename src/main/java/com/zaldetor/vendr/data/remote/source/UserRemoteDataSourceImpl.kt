/*
 * Fetches user permissions through UserService inside a cold flow, so nothing runs until
 * collection starts. The response is emitted as ResultRemote.Success, and a thrown error is
 * emitted as the result of mapRemoteErrors.
 */
package com.zaldetor.vendr.data.remote.source

import android.content.Context
import br.com.lansanix.vendr.data.user.remote.model.UserPermissionsResponse
import com.zaldetor.vendr.api.ApiBase
import com.zaldetor.vendr.core.ResultRemote
import com.zaldetor.vendr.data.extensions.mapRemoteErrors
import com.zaldetor.vendr.data.remote.service.UserService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class UserRemoteDataSourceImpl(
    private val service: UserService,
    private val ctx: Context
) : UserRemoteDataSource {

    override suspend fun getUserPermissions(): Flow<ResultRemote<UserPermissionsResponse>> =
        flow {
            // Built outside the try, so a failure here reaches the collector instead of being
            // mapped.
            val authenticatedHeaders = ApiBase.getAuthenticatedHeaders(ctx)
            try {
                val response = service.getUserPermissions(authenticatedHeaders)
                emit(ResultRemote.Success(response))
            } catch (e: Throwable) {
                emit(e.mapRemoteErrors())
            }
        }
}
