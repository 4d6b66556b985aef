/*
 * Pairs an optional File with a text message so both can travel through an Android Parcel.
 */
package com.norvavik.amedigital.model.chat

import android.os.Parcel
import android.os.Parcelable

import java.io.File

data class AttachmentMessage(var file: File?
                             , var message: String)
    : Parcelable {
    /**
     * Reads the file before the message to match writeToParcel, and the File comes back through
     * Java serialization.
     */
    constructor(parcel: Parcel) : this(
            parcel.readSerializable() as File?,
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(file)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AttachmentMessage> {
        override fun createFromParcel(parcel: Parcel): AttachmentMessage {
            // Delegates to the Parcel constructor, which holds the read order.
            return AttachmentMessage(parcel)
        }

        override fun newArray(size: Int): Array<AttachmentMessage?> {
            return arrayOfNulls(size)
        }
    }
}
