/*
 * Maps a failure to a user message: only HTTP 422 gives the code-expired text, and any other error
 * gives the invalid-code text.
 */
package com.example.sso.data

import android.app.Activity
import com.example.sso.R
import retrofit2.HttpException

fun Throwable.getErrorMessageCheckEmail(activity: Activity) =
    if (this is HttpException)
        if (this.code() == 422)
            activity.getString(R.string.message_code_expired)
        else activity.getString(R.string.message_code_invalid)
    else activity.getString(R.string.message_code_invalid)
