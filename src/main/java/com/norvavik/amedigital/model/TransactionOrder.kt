package com.norvavik.amedigital.model

/**
 * The order a QR code stands for, wrapping the transaction to pay.
 */
data class TransactionOrder(
    val result: Transaction?
)
