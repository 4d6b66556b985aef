/*
 * Holds three optional Long values and parcels them by hand so that each null survives the round
 * trip.
 */
package com.norvavik.amedigital.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Installment(
        @SerializedName("amount")
        val amount: Long? = null,

        @SerializedName("installment")
        var installment: Long? = null,

        @SerializedName("cashbackAmountValue")
        val cashbackAmountValue: Long? = null

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each field becomes an int flag, 1 if present and 0 if null, then the Long only if present:
     * amount 500 with both others null gives 1, 500, 0, 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (amount != null) {
            dest.writeInt(1)
            dest.writeLong(amount)
        } else {
            dest.writeInt(0)
        }

        // installment is a var, so a local copy lets the null check smart-cast it.
        val installment = this.installment
        if (installment != null) {
            dest.writeInt(1)
            dest.writeLong(installment)
        } else {
            dest.writeInt(0)
        }

        if (cashbackAmountValue != null) {
            dest.writeInt(1)
            dest.writeLong(cashbackAmountValue)
        } else {
            dest.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<Installment> {
        override fun createFromParcel(parcel: Parcel): Installment {

            // Arguments are evaluated in order, which matches the write order of flags and values.
            return Installment(
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    if (parcel.readInt() != 0) parcel.readLong() else null
            )
        }

        override fun newArray(size: Int): Array<Installment?> {
            return arrayOfNulls(size)
        }
    }

}
