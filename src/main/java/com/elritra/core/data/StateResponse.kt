/*
 * Tracks a load as Loading, Success with a non-null result, or Error with a Throwable.
 */
package com.elritra.core.data

sealed class StateResponse<out T> {
    object Loading : StateResponse<Nothing>()
    data class Success<out T : Any>(val result: T) : StateResponse<T>()
    data class Error(val error: Throwable) : StateResponse<Nothing>()
}
