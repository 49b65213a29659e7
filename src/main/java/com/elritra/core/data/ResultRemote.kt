/*
 * Holds a remote call's outcome: Success wraps the response, and each ErrorResponse subtype
 * carries a Throwable.
 */
package com.elritra.core.data

sealed class ResultRemote<out T> {
    data class Success<out T>(val response: T) : ResultRemote<T>()
    /**
     * Since this extends ResultRemote<Nothing>, covariance lets any error case be used as
     * ResultRemote of any type.
     */
    sealed class ErrorResponse(open val throwable: Throwable) : ResultRemote<Nothing>() {
        data class TimeOut(override val throwable: Throwable) : ErrorResponse(throwable)
        data class TokenExpired(override val throwable: Throwable) : ErrorResponse(throwable)
        data class Unknown(override val throwable: Throwable) : ErrorResponse(throwable)
    }
}
