/*
 * An exception type that carries only a message and no cause.
 */
package com.elritra.core.data

class NetworkException(message: String) : Exception(message)
