/*
 * Holds a user and a secret; isValidUserTOTP requires both to be non-empty.
 */
package com.norvavik.amedigital.model

data class UserTOTP(
    val user: String,
    val secret: String,
) {
    fun isValidUserTOTP(): Boolean {
        return user != "" && secret != ""
    }
}
