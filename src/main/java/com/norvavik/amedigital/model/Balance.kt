/*
 * Three Long balance figures: available now, future credits and future debits.
 */
package com.norvavik.amedigital.model

data class Balance(
    val available: Long,
    val futureCredit: Long,
    val futureDebit: Long
)
