/*
 * Retrofit GET call returning the user permission profile for whatever identity the
 * caller-supplied headers carry.
 */
package com.zaldetor.vendr.data.remote.service

import br.com.lansanix.vendr.data.user.remote.model.UserPermissionsResponse
import retrofit2.http.GET
import retrofit2.http.HeaderMap

interface UserService {
    @GET("/api/v1/permissaousuario/profile/context")
    suspend fun getUserPermissions(
        @HeaderMap headers: Map<String, String>
    ): UserPermissionsResponse
}
