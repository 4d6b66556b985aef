/*
 * Holds the message and statusType strings that Gson maps from JSON, and lets them pass through an
 * Android Parcel, which writes and reads them as two strings in that order.
 */
package com.norvavik.amedigital.model.bioaccess.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BioAccessSelfieVbaResponse(

    @field:SerializedName("message")
    var message: String,

    @field:SerializedName("statusType")
    var statusType: String

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the two strings in field order, and createFromParcel must read them back in this same
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeString(statusType)
    }

    companion object CREATOR : Parcelable.Creator<BioAccessSelfieVbaResponse> {
        /**
         * Both fields are non-null, so the !! makes a null string read from the parcel throw a
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): BioAccessSelfieVbaResponse {
            return BioAccessSelfieVbaResponse(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BioAccessSelfieVbaResponse?> {
            return arrayOfNulls(size)
        }
    }

}
