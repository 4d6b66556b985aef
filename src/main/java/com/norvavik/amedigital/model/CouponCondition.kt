/*
 * Models a coupon's purchase conditions from JSON. It is parceled as an int for the first-purchase
 * boolean, followed by a presence flag and a long for each nullable limit. Creator reads these
 * slots in the same order, so the two methods must change together.
 */
package com.norvavik.amedigital.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CouponCondition(
    @SerializedName("primeiraCompra") val firstPurchase: Boolean,
    @SerializedName("valorMinimoCompra") val minValue: Long?,
    @SerializedName("quantidadeMaxima") val maxQuantity: Long?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are stored as int 1 or 0 and read back with != 0.
        parcel.writeInt(if (firstPurchase) 1 else 0)
        // Nullable values are preceded by a presence flag (1 or 0)
        if (minValue != null) {
            parcel.writeInt(1)
            parcel.writeLong(minValue)
        } else {
            parcel.writeInt(0)
        }
        if (maxQuantity != null) {
            parcel.writeInt(1)
            parcel.writeLong(maxQuantity)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CouponCondition> {
        override fun createFromParcel(parcel: Parcel): CouponCondition {
            // With firstPurchase true, minValue = 100 and maxQuantity null, the parcel holds int
            // 1, int 1, long 100, int 0. These reads then return true, 100 and null.
            return CouponCondition(
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) parcel.readLong() else null
            )
        }

        override fun newArray(size: Int): Array<CouponCondition?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CouponCondition> = Creator()
    }
}
