package com.norvavik.amedigital.model

/**
 * Result of checking one form field: valid, or not with the message the field shows.
 */
data class ValidationField(
    val valid: Boolean,
    val message: String?
)
