/*
 * Describes one payment method for Gson, sent under renamed keys: amountInCents goes out as
 * "amount", and installments and card fields may be null.
 */
package com.norvavik.amedigital.model.ingresse.request

import com.norvavik.amedigital.model.enums.CashType
import com.google.gson.annotations.SerializedName

data class IngressePayment(
    @SerializedName("paymentMethod") var type: CashType,
    val installments: Int?,
    @SerializedName("amount") var amountInCents: Long,
    @SerializedName("cardId") var ccToken: String?,
    @SerializedName("cvv") var ccCvv: String?,
)
