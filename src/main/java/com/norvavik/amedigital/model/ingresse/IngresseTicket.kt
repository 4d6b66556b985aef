/*
 * One ticket type built from Gson-mapped JSON, with price and tax kept in cents as whole numbers.
 */
package com.norvavik.amedigital.model.ingresse

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class IngresseTicket(
        @SerializedName("id") var id: Long,
        @SerializedName("name") val name: String?,
        @SerializedName("groupName") val groupName: String,
        @SerializedName("ticketName") val ticketName: String,
        @SerializedName("priceInCents") val priceInCents: Long,
        @SerializedName("taxInCents") val taxInCents: Long,
        @SerializedName("dates") val dates : List<IngresseDate>,
    var quantity: Int = 0,
    var holder: IngresseHolder,
    var sessionID: Long
) : Serializable
