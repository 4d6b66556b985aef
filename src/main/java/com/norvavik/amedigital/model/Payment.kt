package com.norvavik.amedigital.model

import com.norvavik.amedigital.model.enums.CashType
import com.google.gson.annotations.SerializedName

/**
 * One payment of an order: an amount in cents, paid with balance (token and card fields null) or
 * with a card.
 */
data class Payment(
    val amount: Long?,
    val installments: Int?,
    val cvv: String?,
    @SerializedName("cardId")
    val token: String?,
    @SerializedName("expDate")
    val expDate: String?,
    @SerializedName("paymentMethod")
    val cashType: CashType?,
    val status: String?
)
