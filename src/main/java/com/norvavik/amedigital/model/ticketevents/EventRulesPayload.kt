/*
 * Carries an optional limit on tickets for an event, parsed by Gson and sent between Android
 * components as a Parcelable.
 */
package com.norvavik.amedigital.model.ticketevents

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EventRulesPayload(
    @SerializedName("maxAllowedTickets") val maxAllowedTickets: Long? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // A leading int flag marks whether the limit is present: 1 followed by the long, or 0
        // alone for null. For example, a limit of 4 writes 1 and then 4.
        maxAllowedTickets?.let {
            writeInt(1)
            writeLong(it)
        } ?: writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<EventRulesPayload> {
        override fun createFromParcel(input: Parcel): EventRulesPayload = with(input) {
            EventRulesPayload(
                maxAllowedTickets = if (input.readInt() == 0) null else readLong()
            )
        }

        override fun newArray(size: Int): Array<EventRulesPayload?> {
            return arrayOfNulls(size)
        }
    }
}
