/*
 * Loads permission modules from UserRemoteDataSource and turns each remote result into a
 * ResultRequired. On success it stores the self-checkout flag in SessionManager.
 */
package com.zaldetor.vendr.data.repository

import android.content.Context
import com.zaldetor.vendr.core.ResultRemote
import com.zaldetor.vendr.core.ResultRequired
import com.zaldetor.vendr.data.UserPermissionsEnum
import com.zaldetor.vendr.data.remote.source.UserRemoteDataSource
import com.zaldetor.vendr.ui.Utils.SessionManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class UserRepositoryImpl(
    private val remoteDataSource: UserRemoteDataSource,
    val ctx: Context
) : UserRepository {
    override suspend fun getUserPermissions(): Flow<ResultRequired<Boolean>> = flow {
        try {
            remoteDataSource.getUserPermissions()
                // upstream failures are reported to this flow's collector
                .catch { e -> this@flow.emit(ResultRequired.Error(e)) }
                .collect {
                when (it) {

                    is ResultRemote.ErrorResponse -> {
                        emit(ResultRequired.Error(it.throwable))
                    }

                    is ResultRemote.Success -> {

                        val response = it.response
                        // Only a module whose chave equals the FuncAutoAtendimento constant name
                        // sets the flag. If several match, the last one wins. If none match, the
                        // stored flag stays as it was.
                        response.modulos.forEach {
                            if (it.chave == UserPermissionsEnum.FuncAutoAtendimento.name)
                                SessionManager.getInstance(ctx).setSelfCheckout(it.isEnable)
                        }
                        // Emitted whether or not a matching module was found.
                        emit(ResultRequired.Success(true))
                    }
                }
            }
        } catch (ex: Exception) {
            // Exceptions thrown while handling a result, for example by SessionManager, become an
            // Error that carries only the message. The original type and stack trace are not kept.
            emit(ResultRequired.Error(Throwable(ex.message)))
        }
    }
}
