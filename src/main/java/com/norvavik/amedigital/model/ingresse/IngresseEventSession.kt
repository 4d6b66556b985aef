/*
 * Holds one event session's nullable date, id and status from JSON and parcels them as three
 * strings.
 */
package com.norvavik.amedigital.model.ingresse

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IngresseEventSession(
    @SerializedName("dateTime") val dateTime: String?,
    @SerializedName("sessionId") val sessionId: String?,
    @SerializedName("status") val status: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dateTime)
        parcel.writeString(sessionId)
        parcel.writeString(status)
    }

    companion object CREATOR : Parcelable.Creator<IngresseEventSession> {
        override fun createFromParcel(parcel: Parcel): IngresseEventSession {
            // Reads the strings in the order writeToParcel wrote them (dateTime, sessionId,
            // status), so these positional arguments must keep that order.
            return IngresseEventSession(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<IngresseEventSession?> {
            return arrayOfNulls(size)
        }
    }
}
