/*
 * Describes a peer by a required id plus an optional owner, image link, phone, name and email.
 * Gson maps the owner id from the "owner" key. Parcelling writes six strings in a fixed order, and
 * the Parcel constructor reads them back in that same order, so the two must change together.
 */
package com.norvavik.amedigital.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Peer(
    val id: String,
    @SerializedName("owner")
    val ownerId: String?,

    @SerializedName("imageLink")
    val imageLink: String?,
    val phone: String?,
    val name: String?,
    val email: String?
) : Parcelable {

    /**
     * The id is read with !!, so a parcel whose first string is null throws here.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        ownerId = parcel.readString(),
        imageLink = parcel.readString(),
        phone = parcel.readString(),
        name = parcel.readString(),
        email = parcel.readString()
    )

    override fun describeContents(): Int = 0

    /**
     * The write order must match the constructor's read order field for field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(ownerId)
        dest.writeString(imageLink)
        dest.writeString(phone)
        dest.writeString(name)
        dest.writeString(email)
    }

    companion object CREATOR : Parcelable.Creator<Peer> {
        override fun createFromParcel(parcel: Parcel): Peer {
            return Peer(parcel)
        }

        override fun newArray(size: Int): Array<Peer?> {
            return arrayOfNulls(size)
        }
    }
}
