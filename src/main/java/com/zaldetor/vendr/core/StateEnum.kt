/*
 * The three states a load can be in, as held by StateJava.
 */
package com.zaldetor.vendr.core

enum class StateEnum {
    Loading, Error, Success
}
