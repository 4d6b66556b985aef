package com.norvavik.amedigital.model

/**
 * The TOTP secret the backend hands the user for payment codes.
 */
data class UserTOTPPassword(
    val secret: String
)
