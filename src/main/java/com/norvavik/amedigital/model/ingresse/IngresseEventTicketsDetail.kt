/*
 * Holds an event's address, title and ticket list, which Gson fills from the JSON keys in the
 * annotations. It is a Parcelable so Android components can pass it to each other. The write and
 * read sides must handle fields in the same order: address, title, then tickets.
 */
package com.norvavik.amedigital.model.ingresse

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IngresseEventTicketsDetail(
    @SerializedName("eventAddress") val eventAddress: IngresseEventAddress,
    @SerializedName("eventTitle") val eventTitle: String,
    @SerializedName("tickets") val tickets: ArrayList<IngresseEventTicketDetail>
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel wrote them. The non-null assertions throw if the
     * address or title comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(IngresseEventAddress::class.java.classLoader)!!,
        parcel.readString()!!,
        parcel.readArrayList(null) as ArrayList<IngresseEventTicketDetail>
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(eventAddress, flags)
        parcel.writeString(eventTitle)
        parcel.writeList(tickets)
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IngresseEventTicketsDetail> {
        override fun createFromParcel(parcel: Parcel): IngresseEventTicketsDetail {
            return IngresseEventTicketsDetail(parcel)
        }

        override fun newArray(size: Int): Array<IngresseEventTicketsDetail?> {
            return arrayOfNulls(size)
        }
    }
}
