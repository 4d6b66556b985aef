/*
 * Holds an address whose fields may all be null, so it can be filled from Gson JSON, from the
 * app's Address model or from a Parcel. mapFromAddress converts an Address into this form.
 * writeToParcel and createFromParcel must handle the seven strings in the same order, or the
 * fields come back shifted.
 */
package com.norvavik.amedigital.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HelpieAddress(var address: String?,
                         var number: String?,
                         var district: String?,
                         @SerializedName("complement") var complement: String?,
                         var city: String?,
                         @SerializedName("zipCode") var zipCode: String?,
                         var state: String?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each field is written in declaration order, and a null field is written as a null string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(number)
        parcel.writeString(district)
        parcel.writeString(complement)
        parcel.writeString(city)
        parcel.writeString(zipCode)
        parcel.writeString(state)
    }

    companion object CREATOR : Parcelable.Creator<HelpieAddress> {

        /**
         * A null Address gives null rather than an empty object. The Address additionalInfo field
         * becomes complement, and each other field keeps its name.
         */
        fun mapFromAddress(address: Address?): HelpieAddress? {
            return address?.let {
                HelpieAddress(
                        address = it.address,
                        number = it.number,
                        district = it.district,
                        complement = it.additionalInfo,
                        city = it.city,
                        zipCode = it.zipCode,
                        state = it.state
                )
            }
        }

        /**
         * Fields are read back in the order writeToParcel wrote them, and a null that was written
         * reads back as null, because every field is nullable.
         */
        override fun createFromParcel(parcel: Parcel): HelpieAddress {
            return HelpieAddress(
                    address = parcel.readString(),
                    number = parcel.readString(),
                    district = parcel.readString(),
                    complement = parcel.readString(),
                    city = parcel.readString(),
                    zipCode = parcel.readString(),
                    state = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<HelpieAddress?> {
            return arrayOfNulls(size)
        }
    }

}
