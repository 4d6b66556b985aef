/*
 * Holds a purchased event's address, title, tickets and customer name, read from JSON by Gson and
 * passed between Android components as a Parcelable.
 */
package com.norvavik.amedigital.model.ingresse.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IngressePurchasedEvent(
    @SerializedName("eventAddress") val eventAddress: IngressePurchasedEventAddress,
    @SerializedName("eventTitle") val eventTitle: String,
    @SerializedName("tickets") val tickets: ArrayList<IngressePurchasedEventTicket>,
    @SerializedName("customerName") val customerName: String,
) : Parcelable {
    /**
     * Reads values in the same order that writeToParcel writes them; a null title or name becomes
     * an empty string, and a missing address throws on the !! assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(IngressePurchasedEventAddress::class.java.classLoader)!!,
        parcel.readString() ?: "",
        parcel.readArrayList(null) as ArrayList<IngressePurchasedEventTicket>,
        parcel.readString() ?: ""
    )

    /**
     * The order here must match the Parcel constructor, because a Parcel stores no field names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(eventAddress, flags)
        parcel.writeString(eventTitle)
        parcel.writeList(tickets)
        parcel.writeString(customerName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android's Parcelable lookup finds it; newArray returns an array of
     * nulls of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<IngressePurchasedEvent> {
        override fun createFromParcel(parcel: Parcel): IngressePurchasedEvent {
            return IngressePurchasedEvent(parcel)
        }

        override fun newArray(size: Int): Array<IngressePurchasedEvent?> {
            return arrayOfNulls(size)
        }
    }
}
