/*
 * Two-way result: either a success value or an error with its throwable.
 */
package com.zaldetor.vendr.core

sealed class ResultRequired<out T> {
    data class Success<out T>(val result : T) : ResultRequired<T>()
    data class Error(val throwable : Throwable): ResultRequired<Nothing>()
}
