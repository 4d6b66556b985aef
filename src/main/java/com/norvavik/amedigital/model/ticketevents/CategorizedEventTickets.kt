/*
 * Groups event tickets under a category name that Gson can read from JSON and that can pass
 * between Android components as a Parcelable. writeToParcel writes the category, then the event
 * count, then each event's own fields. createFromParcel must read them back in that exact order.
 */
package com.norvavik.amedigital.model.ticketevents

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CategorizedEventTickets(
    @SerializedName("category") val category: String = "",
    @SerializedName("events") val events: List<EventTicket> = emptyList()
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(category)
        writeInt(events.size)
        events.forEach { it.writeToParcel(parcel, 0) }
    }

    companion object CREATOR : Parcelable.Creator<CategorizedEventTickets> {
        override fun createFromParcel(input: Parcel): CategorizedEventTickets = with(input) {
            val flattenList = ArrayList<EventTicket>()
            CategorizedEventTickets(
                category = readString()!!,
                events = flattenList.apply {
                    // readInt consumes the size that writeToParcel wrote, and each EventTicket
                    // read then moves the shared parcel position forward. A count of zero gives an
                    // empty list.
                    repeat(readInt()) {
                        flattenList.add(EventTicket.createFromParcel(input))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<CategorizedEventTickets?> {
            return arrayOfNulls(size)
        }
    }
}
