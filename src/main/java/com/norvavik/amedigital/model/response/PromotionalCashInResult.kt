/*
 * Holds a title and a message as two non-null strings.
 */
package com.norvavik.amedigital.model.response

data class PromotionalCashInResult(
        val title: String,
        val message: String
)
