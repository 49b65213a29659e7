/*
 * Load state: a shared Loading object, a Success with non-null result, or an Error.
 */
package com.zaldetor.vendr.core

sealed class StateResponse<out T> {
    object Loading : StateResponse<Nothing>()
    data class Success<out T: Any>(val result: T) : StateResponse<T>()
    data class Error(val error: Throwable) : StateResponse<Nothing>()
}
