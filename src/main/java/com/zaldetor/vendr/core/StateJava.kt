/*
 * Mutable state holder whose list and error default to empty values.
 */
package com.zaldetor.vendr.core

data class StateJava<T>(
    var state: StateEnum,
    var list: List<T> = emptyList(),
    var error: Throwable = Throwable()
)
