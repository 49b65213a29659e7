/*
 * Holds an outcome with optional data and message: Success sets data, Error sets a message and
 * optional data, and Loading may also carry data.
 */
package com.elritra.core.data

sealed class ResourceData<T>(
    val data: T? = null,
    val message: String? = null
) {
    class Success<T : Any>(data: T) : ResourceData<T>(data)
    class Error<T : Any>(message: String, data: T? = null) : ResourceData<T>(data, message)
    class Loading<T : Any>(data: T? = null) : ResourceData<T>(data)
}
