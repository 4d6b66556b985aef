/*
 * Holds a phone number, a Carrier, a transaction id and a value, and passes them between Android
 * components as a Parcelable. The Parcel constructor must read fields in the exact order that
 * writeToParcel writes them.
 */
package com.norvavik.amedigital.model

import android.os.Parcel
import android.os.Parcelable
import com.norvavik.amedigital.model.phonecredits.Carrier

data class MobileRecharge(

        var number: String,

        var carrier: Carrier,

        var transactionId: String,
        var value: Long
): Parcelable {
        /**
         * This mirrors writeToParcel: number, carrier, transaction id, then value. The !!
         * assertions throw if a string reads back as null.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                Carrier.CREATOR.createFromParcel(parcel) as Carrier,
                parcel.readString()!!,
                parcel.readLong()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(number)
                // The carrier's fields are written inline with no presence flag, so the reading
                // constructor must take exactly what this writes.
                carrier.writeToParcel(parcel, 0)
                parcel.writeString(transactionId)
                parcel.writeLong(value)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<MobileRecharge> {
                override fun createFromParcel(parcel: Parcel): MobileRecharge {
                        return MobileRecharge(parcel)
                }

                override fun newArray(size: Int): Array<MobileRecharge?> {
                        return arrayOfNulls(size)
                }
        }
}
