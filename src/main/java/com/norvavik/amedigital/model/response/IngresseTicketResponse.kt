/*
 * Gson maps the ticketGroup JSON key onto a java.util.ArrayList of IngresseTicketGroup, which is a
 * concrete, mutable list type.
 */
package com.norvavik.amedigital.model.response

import com.norvavik.amedigital.model.ingresse.IngresseTicketGroup

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class IngresseTicketResponse(
        @SerializedName("ticketGroup")
        val ticketGroup: ArrayList<IngresseTicketGroup>
)
