/*
 * Keeps a line item's description, amount and quantity, each nullable, and parcels them in a fixed
 * order.
 */
package com.norvavik.amedigital.model

import android.os.Parcel
import android.os.Parcelable

data class Item(
      val description: String?,
      val amount: Int?,
      val quantity: Int?
) : Parcelable {
    /**
     * Reads the fields in the same order that writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Int::class.java.classLoader) as? Int)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        // writeValue stores a type tag before the number, so a null Int is written as null and
        // readValue returns it as null again.
        parcel.writeValue(amount)
        parcel.writeValue(quantity)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Item> {
        override fun createFromParcel(parcel: Parcel): Item {
            return Item(parcel)
        }

        override fun newArray(size: Int): Array<Item?> {
            return arrayOfNulls(size)
        }
    }
}
