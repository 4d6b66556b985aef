/*
 * Holds the event's optional venue name and parcels it as a single string.
 */
package com.norvavik.amedigital.model.ingresse.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IngressePurchasedEventAddress(
    @SerializedName("localName") val localName: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(localName)
    }

    /**
     * Rebuilds the address from the one string that writeToParcel wrote; a null localName stays
     * null.
     */
    class Creator : Parcelable.Creator<IngressePurchasedEventAddress> {
        override fun createFromParcel(parcel: Parcel): IngressePurchasedEventAddress {
            return IngressePurchasedEventAddress(parcel.readString())
        }

        override fun newArray(size: Int): Array<IngressePurchasedEventAddress?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IngressePurchasedEventAddress> = Creator()
    }
}
