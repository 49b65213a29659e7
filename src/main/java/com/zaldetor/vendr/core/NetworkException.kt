/*
 * Exception that carries only a message, with no cause attached.
 */
package com.zaldetor.vendr.core

class NetworkException(message: String) : Exception(message)
