package com.example.compose.utils

/**
 * Example: "12-34 5" becomes "12345"; empty input stays empty.
 */
object MaskUtils {

    /**
     * Removes the separators the OTP mask inserts, keeping only the code's letters and digits.
     */
    fun removeMaskOtp(value: String): String = value.filter { it.isLetterOrDigit() }
}
