/*
 * Wraps one required string, bla, with no serialization annotations.
 */
package com.norvavik.amedigital.model

data class LoanOfferedPerson(
    val bla: String
)
