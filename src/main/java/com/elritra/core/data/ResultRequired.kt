/*
 * Holds success or failure; Error extends ResultRequired<Nothing>, so it fits any T.
 */
package com.elritra.core.data

sealed class ResultRequired<out T> {
    data class Success<out T>(val result: T) : ResultRequired<T>()
    data class Error(val throwable: Throwable) : ResultRequired<Nothing>()
}
