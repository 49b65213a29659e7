package com.elritra.core.firebase.remote_config

import android.content.Context

/**
 * Typed reads of remote configuration keys, after initialisation with an Android context.
 */
interface IRemoteConfig {
    /**
     * The getters below are meant for use only after this has run with a context.
     */
    fun initRemoteConfig(context: Context)

    fun getLong(key: String): Long

    fun getString(key: String): String

    fun getBool(key: String): Boolean

    fun getInt(key: String): Int

    fun getDouble(key: String): Double
}
