/*
 * Pairs a price with one of three hour-amount buckets, read from JSON by Gson key names and passed
 * between Android components as a Parcelable written by hand.
 */
package com.norvavik.amedigital.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HelpiePriceHour(
        @SerializedName("hourAmount") val hourAmount: HelpieHour,
        @SerializedName("price") val price: Long
) : Parcelable {
    enum class HelpieHour {
        ONE_HOUR,
        TWO_HOURS,
        THREE_PLUS_HOURS
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum goes in by constant name and comes back through valueOf, so renaming a constant
        // makes older parcels throw IllegalArgumentException.
        parcel.writeString(hourAmount.name)
        parcel.writeLong(price)
    }

    companion object CREATOR : Parcelable.Creator<HelpiePriceHour> {
        override fun createFromParcel(parcel: Parcel): HelpiePriceHour {
            return HelpiePriceHour(
                    HelpieHour.valueOf(parcel.readString()!!),
                    parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<HelpiePriceHour?> {
            return arrayOfNulls(size)
        }
    }
}
