/*
 * Holds a network call's outcome: Success sets data, Error sets a message and optional data, and
 * Loading sets neither.
 */
package com.elritra.core.data

sealed class NetworkResult<T>(
    val data: T? = null,
    val message: String? = null
) {
    class Success<T : Any>(data: T) : NetworkResult<T>(data)
    class Error<T : Any>(message: String, data: T? = null) : NetworkResult<T>(data, message)
    class Loading<T : Any> : NetworkResult<T>()
}
