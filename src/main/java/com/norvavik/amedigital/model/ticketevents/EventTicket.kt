/*
 * Describes one event ticket listing. Gson fills it from JSON, and it is flattened into a Parcel
 * so it can travel on its own or inside CategorizedEventTickets.
 */
package com.norvavik.amedigital.model.ticketevents

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EventTicket(
    @SerializedName("nextSession") val nextSession: String? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("poster") val poster: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // The fields are written in a fixed order that createFromParcel reads back the same way.
        // Reordering either side would shift every value.
        writeString(nextSession)
        writeString(id)
        writeString(title)
        writeString(poster)
    }

    companion object CREATOR : Parcelable.Creator<EventTicket> {
        override fun createFromParcel(input: Parcel): EventTicket = with(input) {
            // readString returns null for fields that were written as null, so absent values
            // survive the round trip.
            EventTicket(
                nextSession = readString(),
                id = readString(),
                title = readString(),
                poster = readString()
            )
        }

        override fun newArray(size: Int): Array<EventTicket?> {
            return arrayOfNulls(size)
        }
    }
}
