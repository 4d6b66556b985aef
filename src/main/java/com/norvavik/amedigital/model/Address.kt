/*
 * Holds a customer's postal address, which Gson maps from JSON, and flattens it into a Parcel so
 * it can pass between Android components. writeToParcel and the Parcel constructor must keep the
 * same field order. CREATOR rebuilds instances from that stream.
 */
package com.norvavik.amedigital.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Address(
    var id: String?,
    @SerializedName("customerId")
    var customerId: String?,
    var address: String?,
    var number: String?,
    var district: String?,
    @SerializedName("additionalInfo")
    var additionalInfo: String?,
    var city: String?,
    @SerializedName("zipCode")
    var zipCode: String?,
    var state: String?,
    @SerializedName("countryCode")
    var countryCode: String = "BRA",
    var main: Boolean
) : Parcelable {
    /**
     * Reads the ten strings in exactly the order writeToParcel writes them. The tenth is
     * countryCode, asserted non-null because that property cannot hold null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readByte() != 0.toByte()
    )

    /**
     * Builds a blank address: every nullable string is empty rather than null, the country is
     * "BRA", and main is false.
     */
    constructor() : this("", "", "", "", "", "", "", "", "", "BRA", false)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(customerId)
        parcel.writeString(address)
        parcel.writeString(number)
        parcel.writeString(district)
        parcel.writeString(additionalInfo)
        parcel.writeString(city)
        parcel.writeString(zipCode)
        parcel.writeString(state)
        parcel.writeString(countryCode)
        // The boolean goes out as a byte, 1 or 0, and is read back as true whenever it is
        // non-zero.
        parcel.writeByte(if (main) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address {
            return Address(parcel)
        }

        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }
    }
}
