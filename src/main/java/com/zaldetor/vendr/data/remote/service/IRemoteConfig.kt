/*
 * Abstracts a remote key-value configuration: initialise once with a Context, then read typed
 * values by key.
 */
package com.zaldetor.vendr.data.remote.service

import android.content.Context

interface IRemoteConfig {
    fun initRemoteConfig(context: Context)

    fun getString(key: String): String

    fun getBool(key: String): Boolean

    fun getInt(key: String): Int

    fun getDouble(key: String): Double
}
