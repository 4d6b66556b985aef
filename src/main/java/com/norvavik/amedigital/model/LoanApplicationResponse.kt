/*
 * Wraps one LoanOfferedApplication under the property name application.
 */
package com.norvavik.amedigital.model

data class LoanApplicationResponse(
        val application: LoanOfferedApplication
)
