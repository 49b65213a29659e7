/*
 * Turns failed remote calls into something the app can act on: an ErrorResponse, a localized
 * message for the email-check screen, or a reaction on the sign-in screen. Only an HttpException
 * carries a status code, so every other Throwable falls to the unknown or invalid-code branch.
 * mapErrorSignin reads the error body as AuthErroModel. It then opens CheckEmailActivity, shows
 * the server's own messages, or falls back to getErrorMessage's status-code text.
 */
package com.zaldetor.vendr.data.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.zaldetor.vendr.R
import com.zaldetor.vendr.core.ResultRemote.ErrorResponse
import com.zaldetor.vendr.data.remote.model.AuthErroModel
import com.zaldetor.vendr.presenter.toast
import com.zaldetor.vendr.presenter.view.check_email.CheckEmailActivity

import javax.net.ssl.HttpsURLConnection

import retrofit2.HttpException

fun Throwable.mapRemoteErrors(): ErrorResponse {
    return if (this is HttpException) {
        when (this.code()) {
            // 403 and 401 are treated alike as an expired token, while any other status, such as
            // 500, becomes Unknown.
            HttpsURLConnection.HTTP_FORBIDDEN, HttpsURLConnection.HTTP_UNAUTHORIZED -> {
                ErrorResponse.TokenExpired(this)
            }
            else -> ErrorResponse.Unknown(this)
        }
    } else {
        // A failure with no HTTP status is always Unknown.
        ErrorResponse.Unknown(this)
    }
}

/**
 * Any status other than 422, and any error that is not an HttpException, reads as an invalid code.
 */
fun Throwable.getErrorMessageCheckEmail(activity: Activity): String = if (this is HttpException)
    when(this.code()) {
        // 422: the verification code has expired
        422 -> activity.getString(R.string.message_code_expired)
        else -> activity.getString(R.string.message_code_invalid)
    }
else activity.getString(R.string.message_code_invalid)

/**
 * Does nothing unless the error is an HttpException with a body, and the email is handed to
 * CheckEmailActivity as the "email" extra.
 */
fun Throwable.mapErrorSignin(activity: AppCompatActivity, email: String) {
    when(this) {
        is HttpException -> {
            // ResponseBody.string() consumes the body, so it can only be read here once.
            this.response()?.errorBody()?.string()?.let {
                // A body that is not JSON, such as a gateway's error page, reads as an empty error,
                // so the status-code message below is shown.
                val errorMessage = try {
                    Gson().fromJson(it, AuthErroModel::class.java)
                } catch (e: JsonSyntaxException) {
                    AuthErroModel()
                }

                // Gson returns null for an empty body, and in that case nothing is shown.
                errorMessage?.let {

                    val errorCode = it.errorCode

                    var messageUncontrolled = ""
                    // The messages are joined with ", " and double quotes are stripped, so ["a",
                    // "b"] becomes a, b.
                    it.messages?.let { list ->
                        if (list.isNotEmpty())
                            messageUncontrolled = list.joinToString(", ").replace("\"","")
                    }

                    when {
                        // The verification requirement wins over any server messages, and the
                        // result comes back under the RESULT_CHECK_EMAIL request code.
                        errorCode == "EMAIL_VERIFY_REQUIRED" -> {
                            val intent = Intent(activity, CheckEmailActivity::class.java)
                                .putExtra("email", email)
                            activity.startActivityForResult(intent, CheckEmailActivity.RESULT_CHECK_EMAIL)
                        }
                        messageUncontrolled.isNotEmpty() -> toast(activity, messageUncontrolled)
                        else -> toast(activity, getErrorMessage(activity, this))
                    }
                }
            }
        }
    }
}

/**
 * Maps six status codes to string resources, and any other code, such as 403 or 502, leaves the
 * message empty.
 */
fun getErrorMessage(context: Context, error: HttpException): String {
    var message = ""
    val res = context.resources
    // If a string lookup throws, the stack trace is printed and the empty message is returned.
    try {
        when (error.code()) {
            HttpsURLConnection.HTTP_BAD_REQUEST -> message = res.getString(R.string.error_request)
            HttpsURLConnection.HTTP_UNAUTHORIZED -> message =
                res.getString(R.string.error_auth)
            HttpsURLConnection.HTTP_NOT_FOUND -> message = res.getString(R.string.error_network)
            HttpsURLConnection.HTTP_CLIENT_TIMEOUT -> message =
                res.getString(R.string.error_timeout)
            HttpsURLConnection.HTTP_INTERNAL_ERROR -> message =
                res.getString(R.string.error_sever)
            HttpsURLConnection.HTTP_GATEWAY_TIMEOUT -> message =
                res.getString(R.string.error_connection)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    } catch (t: Throwable) {
    }
    return message
}
