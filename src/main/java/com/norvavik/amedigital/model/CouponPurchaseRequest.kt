/*
 * Wraps one optional CouponPurchase, named "compra" for Gson and parcelled as an int presence flag
 * followed by the nested purchase only when it exists, so a null purchase comes back as null.
 */
package com.norvavik.amedigital.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

internal data class CouponPurchaseRequest(
    @SerializedName("compra") val compra: CouponPurchase?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<CouponPurchaseRequest> {
            override fun createFromParcel(source: Parcel): CouponPurchaseRequest {
                return CouponPurchaseRequest(
                    if (source.readInt() != 0) {
                        // Runs only when the flag written by writeToParcel was 1; otherwise
                        // nothing more is read.
                        CouponPurchase.CREATOR.createFromParcel(source) as CouponPurchase
                    } else null
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<CouponPurchaseRequest>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null purchase writes just the single 0 flag.
        if (compra != null) {
            dest.writeInt(1)
            compra.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }
}
