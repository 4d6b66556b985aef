/*
 * Carries an order id and an amount from JSON as a Parcelable. It writes the id string and then a
 * flagged long, and Creator reads them back in that order.
 */
package com.norvavik.amedigital.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CouponPurchase(
    @SerializedName("orderId") val orderId: String?,
    @SerializedName("amount") val amountValue: Long?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        // Nullable value is preceded by a presence flag (1 or 0)
        if (amountValue != null) {
            parcel.writeInt(1)
            parcel.writeLong(amountValue)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CouponPurchase> {
        override fun createFromParcel(parcel: Parcel): CouponPurchase {
            return CouponPurchase(
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readLong() else null
            )
        }

        override fun newArray(size: Int): Array<CouponPurchase?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CouponPurchase> = Creator()
    }
}
