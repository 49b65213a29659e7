package com.zaldetor.vendr.data.breakchange

/**
 * A version number split into its three parts, as read from "major.minor.patch".
 */
data class Version(val major: Int, val minor: Int, val patch: Int)
