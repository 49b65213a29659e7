/*
 * Outcome of a remote call: a success holding its response, or an error wrapping a throwable as
 * either unknown or token-expired.
 */
package com.zaldetor.vendr.core

sealed class ResultRemote<out T> {
    data class Success<out T>(val response: T): ResultRemote<T>()

    sealed class ErrorResponse(open val throwable: Throwable): ResultRemote<Nothing>(){
        data class Unknown(override val throwable: Throwable): ErrorResponse(throwable)
        data class TokenExpired(override val throwable: Throwable): ErrorResponse(throwable)
    }
}
