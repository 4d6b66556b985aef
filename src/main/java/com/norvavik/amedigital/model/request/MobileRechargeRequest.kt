/*
 * Request body for a phone recharge that carries the carrier, phone number, total in cents and its
 * list of MobileRechargePayment entries.
 */
package com.norvavik.amedigital.model.request

import com.google.gson.annotations.SerializedName

/**
 * totalValueRechargeInCents uses the same cent unit as each entry's amountInCents.
 */
data class MobileRechargeRequest(
    @SerializedName("transactionId")
    var transactionId: String,
    @SerializedName("carrierId")
    var carrierId: Int,
    @SerializedName("phoneNumber")
    var phoneNumber: String,
    @SerializedName("totalValueRechargeInCents")
    var totalValueRechargeInCents: Long,
    @SerializedName("payments")
    var payments: List<MobileRechargePayment>
)
