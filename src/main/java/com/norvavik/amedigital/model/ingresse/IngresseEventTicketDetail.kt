package com.norvavik.amedigital.model.ingresse

import com.google.gson.annotations.SerializedName

/**
 * The JSON key ticketTitle lands in eventTitle; only the annotation links them.
 */
data class IngresseEventTicketDetail(
    @SerializedName("ticketTitle") val eventTitle: String,
    @SerializedName("ticketDates") var ticketDates: List<String>
)
