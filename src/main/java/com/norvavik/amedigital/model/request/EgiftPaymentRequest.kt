/*
 * Gson request body for buying an e-gift product, carrying the product id, total amount and its
 * list of EgiftPayment entries.
 */
package com.norvavik.amedigital.model.request

import com.google.gson.annotations.SerializedName

data class EgiftPaymentRequest(
    @SerializedName("productId")
    val productId: String,
    @SerializedName("totalAmount")
    val totalAmount: Long,
    @SerializedName("paymentMethods")
    var payments: List<EgiftPayment>
)
