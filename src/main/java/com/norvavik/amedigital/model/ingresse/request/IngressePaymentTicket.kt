/*
 * One ticket line in a purchase request: sessionId is required, while id defaults to 0 and person
 * to a new IngresseHolder.
 */
package com.norvavik.amedigital.model.ingresse.request

import com.norvavik.amedigital.model.ingresse.IngresseHolder
import com.google.gson.annotations.SerializedName

data class IngressePaymentTicket(
    @SerializedName("id") val id: Long? = 0,
    @SerializedName("person") val person: IngresseHolder? = IngresseHolder(),
    @SerializedName("sessionId") val sessionId: String,
)
