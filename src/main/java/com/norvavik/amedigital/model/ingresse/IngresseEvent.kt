/*
 * Maps an event JSON object through Gson into an address, text fields, image and a list of
 * sessions. Unlike its parts, it implements neither Parcelable nor Serializable.
 */
package com.norvavik.amedigital.model.ingresse

import com.google.gson.annotations.SerializedName

data class IngresseEvent(
    @SerializedName("address") val address: IngresseEventAddress,
    @SerializedName("description") val description: String,
    @SerializedName("eventId") val eventId: String,
    @SerializedName("image") val image: String,
    @SerializedName("title") val title: String,
    @SerializedName("terms") val terms: String,
    @SerializedName("sessions") val sessions: List<IngresseEventSession>
)
