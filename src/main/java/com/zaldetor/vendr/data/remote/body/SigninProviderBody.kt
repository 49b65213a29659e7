/*
 * Sign-in request body; property names double as JSON keys, all defaulting to null.
 */
package com.zaldetor.vendr.data.remote.body

data class SigninProviderBody(
    val tipoUsuario: String? = null,
    val provider: String? = null,
    val providerToken: String? = null
)
