/*
 * Username and password pair passed between Android components as a Parcelable. The two strings
 * are written and read in the same order.
 */
package com.norvavik.amedigital.model

import android.os.Parcel
import android.os.Parcelable

data class UserLogin(
    val username: String,
    val password: String
) : Parcelable {
    /**
     * The !! operators throw if either string read from the parcel is null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(username)
        parcel.writeString(password)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserLogin> {
        override fun createFromParcel(parcel: Parcel): UserLogin {
            return UserLogin(parcel)
        }

        override fun newArray(size: Int): Array<UserLogin?> {
            return arrayOfNulls(size)
        }
    }
}
