package com.norvavik.amedigital

import com.norvavik.amedigital.model.TransactionRule

/**
 * What the manual billet screen shows together: whether the user is Ame Plus and the billet
 * payment rules.
 */
data class BilletUiState(
    val plus: Boolean?,
    val rules: List<TransactionRule>?
)
