/*
 * Holds a request path plus an optional single parameter and parameter map.
 */
package com.elritra.core.data

data class QueryResponse(
    val path: String,
    val param: String? = null,
    val params: Map<String, String>? = null,
)
