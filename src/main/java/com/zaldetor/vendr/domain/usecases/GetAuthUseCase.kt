/*
 * Contract for signing in with a Google account, returning the resulting user authentication as a
 * flow.
 */
package com.zaldetor.vendr.domain.usecases

import com.zaldetor.vendr.data.remote.body.AuthBody
import com.zaldetor.vendr.domain.model.UserAuth
import kotlinx.coroutines.flow.Flow

interface GetAuthUseCase {

    fun googleSignin( body: AuthBody ): Flow<UserAuth>

}
