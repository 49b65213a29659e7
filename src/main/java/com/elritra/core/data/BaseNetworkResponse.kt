package com.elritra.core.data

import kotlin.coroutines.cancellation.CancellationException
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
        } catch (e: CancellationException) {
            // Cancellation is not a failed call: it goes on to the caller.
            throw e
        } catch (e: Exception) {
            // Exceptions from the call or body parsing become Error.
            error(e.message ?: e.toString())
        }
    }

    private fun <T : Any> error(errorMessage: String): NetworkResult<T> {
        return NetworkResult.Error("Api call failed $errorMessage")
    }
}
