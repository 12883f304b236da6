package com.app.maktoub.utils

import android.util.Patterns

/**
 * Format checks for the sign-in and profile forms. Presence is checked before these run (see
 * isValueEmpty), and each failure is reported by the caller with its own message.
 */
object AppValidator {

    fun isValidEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /**
     * At least 6 characters, as the error_invalid_password message tells the user.
     */
    fun isValidPassword(password: String): Boolean = password.length >= 6

    /**
     * The national number without the country code, which the picker supplies: 7 to 15 digits,
     * for example "501234567".
     */
    fun isValidMobile(mobile: String): Boolean = mobile.length in 7..15 && mobile.all { it.isDigit() }
}
