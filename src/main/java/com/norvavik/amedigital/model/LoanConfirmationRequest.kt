/*
 * Carries a single code string and no other fields.
 */
package com.norvavik.amedigital.model

data class LoanConfirmationRequest(val code: String)
