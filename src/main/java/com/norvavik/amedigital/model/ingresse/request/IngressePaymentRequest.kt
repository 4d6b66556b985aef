/*
 * Request body that Gson serializes, bundling event id, tickets, payment methods and total;
 * defaults let an empty instance serialize with zeros and empty lists.
 */
package com.norvavik.amedigital.model.ingresse.request

import com.google.gson.annotations.SerializedName

data class IngressePaymentRequest(
    @SerializedName("eventId") var eventId: Long = 0,
    @SerializedName("tickets") val tickets: ArrayList<IngressePaymentTicket> = ArrayList(),
    @SerializedName("totalAmount") var totalAmount: Long = 0,
    @SerializedName("paymentMethods") var payments: List<IngressePayment> = listOf(),
)
