/*
 * Carries one phone number, which may be null.
 */
package com.norvavik.amedigital.model

data class Sms(
    val phone: String?
)
