/*
 * Carries two optional flags and parcels each as a presence int, followed only when present by 1
 * or 0, so null survives the round trip.
 */
package com.norvavik.amedigital.model

import android.os.Parcel
import android.os.Parcelable

data class CustomTransactionRule(val isAmePlus: Boolean?, val canReceiveCashback: Boolean?): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<CustomTransactionRule> {
            override fun createFromParcel(source: Parcel): CustomTransactionRule {
                // Reads in writeToParcel's order, isAmePlus then canReceiveCashback, and each
                // inner readInt happens only when its presence int was nonzero.
                return CustomTransactionRule(
                    if (source.readInt() != 0) source.readInt() != 0 else null,
                    if (source.readInt() != 0) source.readInt() != 0 else null
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<CustomTransactionRule>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (this@CustomTransactionRule.isAmePlus != null) {
            dest.writeInt(1)
            // For example, true writes 1,1, false writes 1,0, and null writes just 0.
            dest.writeInt(if (this@CustomTransactionRule.isAmePlus) 1 else 0)
        } else {
            dest.writeInt(0)
        }
        if (this@CustomTransactionRule.canReceiveCashback != null) {
            dest.writeInt(1)
            dest.writeInt(if (this@CustomTransactionRule.canReceiveCashback) 1 else 0)
        } else {
            dest.writeInt(0)
        }
    }
}
