/*
 * One payment entry of a billet payment: a CashType, an amount in cents and an optional card token
 * and CVV. Gson maps it to JSON, and it is also Parcelable so a BilletPaymentRequest can write it
 * inline.
 */
package com.norvavik.amedigital.model

import android.os.Parcel
import android.os.Parcelable

import com.norvavik.amedigital.model.enums.CashType

import com.google.gson.annotations.SerializedName

data class BilletPayment(
    var type: CashType,
    @SerializedName("amountInCents") var amountInCents: Long,
    @SerializedName("ccToken") var ccToken: String?,
    @SerializedName("ccCvv") var ccCvv: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is stored by its constant name.
        parcel.writeString(type.name)
        parcel.writeLong(amountInCents)
        parcel.writeString(ccToken)
        parcel.writeString(ccCvv)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BilletPayment> {
        override fun createFromParcel(parcel: Parcel): BilletPayment {
            return BilletPayment(
                CashType.valueOf(parcel.readString()!!),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BilletPayment?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BilletPayment> = Creator()
    }

}
