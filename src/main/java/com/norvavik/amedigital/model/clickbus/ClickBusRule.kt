/*
 * Holds a rule's maxAllowed limit, mapped by Gson from JSON and made Parcelable so it can move
 * between Android components.
 */
package com.norvavik.amedigital.model.clickbus

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ClickBusRule(
    @SerializedName("maxAllowed") val maxAllowed: Int
) : Parcelable {

    /**
     * Rebuilds the rule from the single int that writeToParcel writes; the field order must match
     * on both sides.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.maxAllowed)
    }

    companion object CREATOR : Parcelable.Creator<ClickBusRule> {
        override fun createFromParcel(parcel: Parcel): ClickBusRule {
            return ClickBusRule(parcel)
        }

        override fun newArray(size: Int): Array<ClickBusRule?> {
            return arrayOfNulls(size)
        }
    }
}
