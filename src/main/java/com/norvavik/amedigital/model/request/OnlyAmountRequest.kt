/*
 * Request body that carries a single Long amount and nothing else.
 */
package com.norvavik.amedigital.model.request

data class OnlyAmountRequest(
    val amount: Long,
)
