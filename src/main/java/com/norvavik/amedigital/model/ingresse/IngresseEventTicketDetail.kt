package com.norvavik.amedigital.model.ingresse

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON key ticketTitle lands in eventTitle; only the annotation links them. Serializable, so
 * that IngresseEventTicketsDetail can write its tickets list into a parcel.
 */
data class IngresseEventTicketDetail(
    @SerializedName("ticketTitle") val eventTitle: String,
    @SerializedName("ticketDates") var ticketDates: List<String>
) : Serializable
