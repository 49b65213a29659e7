/*
 * Signs users in through AuthService and saves the session that results. Both methods return cold
 * flows that do nothing until collected. On collection they fetch unauthenticated headers, call
 * the service, store the access and refresh tokens in SharedPreferencesUtils, record the tokens'
 * JWT dates in SessionManager and then emit one result.
 */
package com.zaldetor.vendr.data.repository

import android.content.Context
import com.auth0.android.jwt.JWT
import com.zaldetor.vendr.api.ApiBase
import com.zaldetor.vendr.core.NetworkException
import com.zaldetor.vendr.data.extensions.mapRemoteErrors
import com.zaldetor.vendr.data.remote.body.AuthBody
import com.zaldetor.vendr.data.remote.body.SigninProviderBody
import com.zaldetor.vendr.data.remote.model.SigninResponse
import com.zaldetor.vendr.data.remote.model.UserPayload
import com.zaldetor.vendr.data.remote.service.AuthService
import com.zaldetor.vendr.domain.model.SigninModel
import com.zaldetor.vendr.domain.model.UserAuth
import com.zaldetor.vendr.ui.Utils.SessionManager
import com.zaldetor.vendr.ui.Utils.SharedPreferencesUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AuthRepositoryImpl(
    private val service: AuthService,
    private val ctx: Context
) : AuthRepository {

    /**
     * Any failure in the request, the mapping, the token storage or JWT parsing goes to
     * mapRemoteErrors. If that call returns, the collector receives a NetworkException instead.
     * Headers are fetched before the try, so errors there are not mapped.
     */
    override fun singinGoogle(body: AuthBody): Flow<UserAuth> = flow {
        val headers: Map<String, String> = ApiBase.getUnauthenticatedHeaders(ctx)
        try {

            val apiResponse: UserPayload = service.googleSignIn(headers, body)

            val response: UserAuth = apiResponse.toModel()
            SharedPreferencesUtils.getInstance(ctx).setAccessToken(response.accessToken)
            SharedPreferencesUtils.getInstance(ctx).setRefreshToken(response.refreshToken)
            SessionManager.getInstance(ctx).setDateAccessToken(JWT(response.accessToken), ctx)
            SessionManager.getInstance(ctx).setDateRefreshToken(JWT(response.refreshToken), ctx)
            emit(response)
        } catch (throwable: Throwable) {
            throwable.mapRemoteErrors()
            throw NetworkException("Unable to retrieve upload")
        }
    }

    /**
     * Nothing is caught here, so service and JWT parsing errors reach the collector unchanged.
     * Once storage finishes, the emitted SigninModel is always true.
     */
    override suspend fun signinProvider(body: SigninProviderBody): Flow<SigninModel> = flow {
        val headers: Map<String, String> = ApiBase.getUnauthenticatedHeaders(ctx)
        val response : SigninResponse = service.signinProvider(body, headers)
        SharedPreferencesUtils.getInstance(ctx).setAccessToken(response.accessToken)
        SharedPreferencesUtils.getInstance(ctx).setRefreshToken(response.refreshToken)
        // Parses the token just written to preferences, so the setter calls above must run first.
        SessionManager.getInstance(ctx)
            .setDateAccessToken(
                JWT(
                    SharedPreferencesUtils
                        .getInstance(ctx).getAccessToken()
                ),ctx
            )
        SessionManager.getInstance(ctx)
            .setDateRefreshToken(
                JWT(
                    SharedPreferencesUtils
                        .getInstance(ctx).getRefreshToken()
                ),ctx
            )
        val model = SigninModel(true)
        emit(model)
    }
}
