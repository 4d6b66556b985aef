/*
 * One Helpie payment method for Gson, with the same fields and JSON keys as EgiftPayment.
 */
package com.norvavik.amedigital.model.request

import com.norvavik.amedigital.model.enums.CashType
import com.google.gson.annotations.SerializedName

/**
 * amountInCents is written under the key amount, so the JSON name drops the cents unit.
 */
data class HelpiePayment(
    @SerializedName("paymentMethod")
    var type: CashType,
    @SerializedName("amount")
    var amountInCents: Long,
    @SerializedName("cardId")
    var ccToken: String?,
    @SerializedName("cvv")
    var ccCvv: String?
)
