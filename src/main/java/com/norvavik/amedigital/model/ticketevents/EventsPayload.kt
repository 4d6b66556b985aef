/*
 * Carries a list of categorized event tickets read from JSON under the allevents key and passes it
 * between Android components as a Parcelable. writeToParcel stores a count followed by each entry,
 * and the Creator reads that count back and rebuilds exactly that many entries in the same order.
 */
package com.norvavik.amedigital.model.ticketevents

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EventsPayload(
    @SerializedName("allevents")
    val allevents: List<CategorizedEventTickets> = emptyList()
): Parcelable{
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<EventsPayload> = Creator()
    }

    class Creator: Parcelable.Creator<EventsPayload> {
        override fun createFromParcel(parcel: Parcel): EventsPayload? {
            // The count written first by writeToParcel decides how many entries follow; a count of
            // 3 means three entries are read back from the Parcel.
            val eventsLength = parcel.readInt()
            val events = ArrayList<CategorizedEventTickets>(eventsLength)
            for (e in 0 until eventsLength){
                events.add(CategorizedEventTickets.CREATOR.createFromParcel(parcel))
            }
            return EventsPayload(events)
        }

        override fun newArray(size: Int): Array<EventsPayload?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.allevents.size)
        this.allevents.forEach { event ->
            event.writeToParcel(parcel, 0)
        }
    }
}
