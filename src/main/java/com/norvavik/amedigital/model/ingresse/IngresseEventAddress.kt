/*
 * Holds an event address read from JSON, with every field nullable, and makes it Parcelable by
 * hand. writeToParcel writes seven strings and then the location list. The parcel constructor
 * reads them back in that same order, so adding or reordering a field means changing both.
 */
package com.norvavik.amedigital.model.ingresse

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IngresseEventAddress(
    @SerializedName("city") val city: String?,
    @SerializedName("complement") val complement: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("localName") val localName: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("street") val street: String?,
    @SerializedName("zipCode") val zipCode: String?,
    @SerializedName("location") val location: ArrayList<Double>?
) : Parcelable {
    /**
     * Double elements need no class loader, so null is passed; the cast to ArrayList<Double>? is
     * unchecked.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readArrayList(null) as ArrayList<Double>?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(city)
        parcel.writeString(complement)
        parcel.writeString(country)
        parcel.writeString(localName)
        parcel.writeString(state)
        parcel.writeString(street)
        parcel.writeString(zipCode)
        parcel.writeList(location)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds it when rebuilding the object from a parcel; newArray returns
     * an array of nulls.
     */
    companion object CREATOR : Parcelable.Creator<IngresseEventAddress> {
        override fun createFromParcel(parcel: Parcel): IngresseEventAddress {
            return IngresseEventAddress(parcel)
        }

        override fun newArray(size: Int): Array<IngresseEventAddress?> {
            return arrayOfNulls(size)
        }
    }
}
