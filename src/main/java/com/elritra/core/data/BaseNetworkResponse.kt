package com.elritra.core.data

import retrofit2.Response

abstract class BaseNetworkResponse {

    suspend fun <T : Any> safeApiCall(apiCall: suspend () -> Response<T>): NetworkResult<T> {
        return try {
            val response = apiCall()
            if (response.isSuccessful) {
                response.body()?.let { body ->
                    return NetworkResult.Success(body)
                }
            }
            // Reached on non-2xx codes and also on a 2xx with a null body, so an empty success
            // becomes an Error.
            error(response.code().toString() + " " + response.message())
        } catch (e: Exception) {
            // Exceptions from the call or body parsing become Error; cancellation is caught here
            // too.
            error(e.message ?: e.toString())
        }
    }

    private fun <T : Any> error(errorMessage: String): NetworkResult<T> {
        return NetworkResult.Error("Api call failed $errorMessage")
    }
}
