/*
 * Carries an e-gift category's id and name and makes it Parcelable by writing both strings and
 * reading them back in the same order.
 */
package com.norvavik.amedigital.model

import android.os.Parcel
import android.os.Parcelable

data class EgiftCategory(val id: String, val name: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<EgiftCategory> {
        override fun createFromParcel(parcel: Parcel): EgiftCategory {
            // Reads id then name in the order writeToParcel wrote them; a null string read back
            // fails the non-null assertion and throws.
            return EgiftCategory(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<EgiftCategory?> {
            return arrayOfNulls(size)
        }
    }

}
