/*
 * Wraps a single non-null email string as its only field.
 */
package com.norvavik.amedigital.model

data class UpdateEmail (
    val email: String
)
