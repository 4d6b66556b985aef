/*
 * Describes one Cabify payment method as a Gson request entry, with the amount in cents and an
 * optional card token and CVV.
 */
package com.norvavik.amedigital.model.request

import com.norvavik.amedigital.model.enums.CashType
import com.google.gson.annotations.SerializedName

data class CabifyPayment(
    @SerializedName("type")
    var type: CashType,
    val installments: Int?,
    @SerializedName("amountInCents")
    var amountInCents: Long,
    @SerializedName("creditCardId")
    var ccToken: String?,
    @SerializedName("cvv")
    var ccCvv: String?
)
