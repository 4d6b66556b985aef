/*
 * Describes one purchased ticket as Gson reads it; each field defaults to an empty string or an
 * empty list, and dates can hold several entries.
 */
package com.norvavik.amedigital.model.ingresse.response

import com.google.gson.annotations.SerializedName

data class IngressePurchasedEventTicket(
    @SerializedName("ticketTitle") val title: String = "",
    @SerializedName("ticketType") val type: String = "",
    @SerializedName("partnerCode") val partnerCode: String = "",
    @SerializedName("customerName") val customerName: String = "",
    @SerializedName("dates") var datetime: ArrayList<String> = arrayListOf()
)
