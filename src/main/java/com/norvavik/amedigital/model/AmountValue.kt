/*
 * Wraps a single Long amount, mutable through its var property.
 */
package com.norvavik.amedigital.model

data class AmountValue(
    var amount: Long
)
