/*
 * Holds one optional calculated value, which Gson reads from the valorCalculado key, and carries
 * it through a Parcel.
 */
package com.norvavik.amedigital.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ApplicationBenefit(
    @SerializedName("valorCalculado")
    val calculatedValue: Long?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading int flag records presence: 1 followed by the Long, or just 0 when the value is
        // null, so null survives the round trip.
        calculatedValue?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<ApplicationBenefit> {
        override fun createFromParcel(parcel: Parcel): ApplicationBenefit {
            return ApplicationBenefit(
                calculatedValue = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readLong()
                }
            )
        }

        override fun newArray(size: Int): Array<ApplicationBenefit?> {
            return arrayOfNulls(size)
        }
    }
}
