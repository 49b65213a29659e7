/*
 * Holds a path plus an optional parameter and parameter map, both defaulting to null.
 */
package br.com.lansanix.vendr.core

data class QueryResponse(val path: String, val param: String?=null, val params: Map<String, String>? = null )
