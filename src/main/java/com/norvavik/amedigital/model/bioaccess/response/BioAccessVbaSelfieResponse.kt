/*
 * Holds a message and an optional BioAccessVbaStatusType, which Gson maps from JSON and which can
 * pass through an Android Parcel. The status goes in as its enum constant name after a 1/0
 * presence flag, and createFromParcel reads the message, the flag and then the name in that same
 * order.
 */
package com.norvavik.amedigital.model.bioaccess.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BioAccessVbaSelfieResponse(

        @field:SerializedName("message")
        var message: String,

        @field:SerializedName("statusType")
        var statusType: BioAccessVbaStatusType?

): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        // a leading 1/0 marks whether a status type follows
        if (statusType!=null) { parcel.writeInt(1); parcel.writeString(statusType!!.name) } else parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BioAccessVbaSelfieResponse> {
        override fun createFromParcel(parcel: Parcel): BioAccessVbaSelfieResponse {
            // The flag decides whether a name is read at all, and valueOf throws
            // IllegalArgumentException if the name read matches no constant of
            // BioAccessVbaStatusType.
            return BioAccessVbaSelfieResponse(
                    parcel.readString()!!,
                    parcel.readInt().let{ if (it != 0) BioAccessVbaStatusType.valueOf(parcel.readString()!!) else null }
            )
        }

        override fun newArray(size: Int): Array<BioAccessVbaSelfieResponse?> {
            return arrayOfNulls(size)
        }
    }
}
