/*
 * One payment method in an e-gift purchase request, serialized by Gson.
 */
package com.norvavik.amedigital.model.request

import com.norvavik.amedigital.model.enums.CashType
import com.google.gson.annotations.SerializedName

/**
 * Kotlin names match CabifyPayment, but Gson writes paymentMethod, amount and cardId as the JSON
 * keys.
 */
data class EgiftPayment(
    @SerializedName("paymentMethod")
    var type: CashType,
    @SerializedName("amount")
    var amountInCents: Long,
    @SerializedName("cardId")
    var ccToken: String?,
    @SerializedName("cvv")
    var ccCvv: String?
)
