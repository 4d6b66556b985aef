/*
 * A Throwable carrying a code and API error text, whose message comes from the wrapped cause.
 */
package com.norvavik.amedigital.model

data class AmeException(
    val code: Int? = null,
    val error: String? = null,
    val errorDescription: String? = null,
    val exception: Throwable?
): Throwable(exception?.localizedMessage)
