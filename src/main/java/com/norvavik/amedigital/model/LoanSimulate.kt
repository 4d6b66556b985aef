/*
 * Bundles the person's data with the simulation request into one object.
 */
package com.norvavik.amedigital.model

data class LoanSimulate(
    val person: LoanPersonSimulate,
    val request: LoanSimulateRequest
)
