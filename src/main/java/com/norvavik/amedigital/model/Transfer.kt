/*
 * Carries an optional title, description, amount and splits list, with currency defaulting to
 * "BRL".
 */
package com.norvavik.amedigital.model

data class Transfer (
    val title: String?,
    val description: String?,
    val amount: Long?,
    val currency: String = "BRL",
    var splits: List<Split>?
)
