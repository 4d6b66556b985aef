/*
 * Gson request body pairing a voucher type with its list of CabifyPayment entries.
 */
package com.norvavik.amedigital.model.request

import com.google.gson.annotations.SerializedName

data class CabifyPaymentRequest(
    @SerializedName("voucherType")
    val voucherType: String,
    @SerializedName("paymentMethods")
    var payments: List<CabifyPayment>
)
