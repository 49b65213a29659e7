/*
 * Declares the two sign-in operations. Google sign-in yields UserAuth, provider sign-in yields
 * SigninModel, and each is delivered as a Flow.
 */
package com.zaldetor.vendr.data.repository

import com.zaldetor.vendr.data.remote.body.AuthBody
import com.zaldetor.vendr.data.remote.body.SigninProviderBody
import com.zaldetor.vendr.domain.model.SigninModel
import com.zaldetor.vendr.domain.model.UserAuth
import kotlinx.coroutines.flow.Flow

interface AuthRepository {
    fun singinGoogle(body: AuthBody): Flow<UserAuth>
    suspend fun signinProvider(body: SigninProviderBody): Flow<SigninModel>
}
