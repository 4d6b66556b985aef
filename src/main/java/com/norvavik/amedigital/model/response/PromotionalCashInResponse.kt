/*
 * Pairs a TransactionType with a PromotionalCashInResult that carries a title and a message.
 */
package com.norvavik.amedigital.model.response

import com.norvavik.amedigital.model.enums.TransactionType

data class PromotionalCashInResponse(
        val result: PromotionalCashInResult,
        val type: TransactionType
)
