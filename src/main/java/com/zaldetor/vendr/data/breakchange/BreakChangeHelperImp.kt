/*
 * Decides whether the app must be updated by comparing its own build version with a minimum
 * version read from VendrRemoteConfig. shouldShowBreakChange parses both through the two private
 * helpers, each of which logs and returns null when parsing fails, then compares the results part
 * by part.
 */
package com.zaldetor.vendr.data.breakchange

import android.util.Log

import br.com.lansanix.vendr.data.breakchange.IBreakChangeHelper

import com.zaldetor.vendr.BuildConfig
import com.zaldetor.vendr.data.remote.service.VendrRemoteConfig

class BreakChangeHelperImp : IBreakChangeHelper {

    override fun shouldShowBreakChange(): Boolean {
        val currentVersion = currentVersionFormatted()
        val breakChangeVersion = mustUpdateVersion()
        // Major, then minor, then patch decide in turn, so remote 2.9.0 does not ask 3.0.11 to
        // update. A null version counts as zero.
        return compareValuesBy(breakChangeVersion, currentVersion,
            { it?.major ?: 0 }, { it?.minor ?: 0 }, { it?.patch ?: 0 }) > 0
    }

    /**
     * Parses BuildConfig.VERSION_NAME as three integers; fewer than three parts or a non-numeric
     * part throws and yields null, and any parts after the third are ignored.
     */
    private fun currentVersionFormatted(): Version? {
        try {
            val currentVersion =
                BuildConfig.VERSION_NAME.split(".").map { it.toInt() }
            return Version(
                currentVersion[0],
                currentVersion[1],
                currentVersion[2]
            )
        } catch (error: Exception) {
            Log.e("currentVersionFormatted", error.toString())
        }

        return null
    }

    private fun mustUpdateVersion(): Version? {
        try {
            val forceUpdateVersion =
                VendrRemoteConfig().getString(
                    VendrRemoteConfig.minimumVersion
                )
            // The length check counts characters, not parts; a missing patch part counts as 0,
            // so "1.2" is 1.2.0.
            val remoteConfigVersionList = forceUpdateVersion.split(".")

            // A value of two characters or fewer returns null, which shouldShowBreakChange
            // compares as 0.0.0.
            if (forceUpdateVersion.length > 2) {
                return Version(
                    remoteConfigVersionList[0].toInt(),
                    remoteConfigVersionList[1].toInt(),
                    remoteConfigVersionList.getOrNull(2)?.toInt() ?: 0
                )
            }
        } catch (error: Exception) {
            Log.e("mustUpdateVersion", error.toString())
        }

        return null
    }
}
