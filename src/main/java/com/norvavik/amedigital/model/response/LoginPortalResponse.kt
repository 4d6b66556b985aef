/*
 * Pairs a type string with a ResultLoginPortal result.
 */
package com.norvavik.amedigital.model.response

data class LoginPortalResponse(
    val type: String,
    val result: ResultLoginPortal
)
