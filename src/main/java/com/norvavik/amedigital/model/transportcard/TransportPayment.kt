/*
 * Represents one payment toward a transport card request, with a cash type, an amount in cents and
 * an optional card token and CVV. TransportCardRequest writes it into a Parcel field by field as
 * part of its payment list.
 */
package com.norvavik.amedigital.model.transportcard

import android.os.Parcel
import android.os.Parcelable

import com.norvavik.amedigital.model.enums.CashType

import com.google.gson.annotations.SerializedName

data class TransportPayment(
    @SerializedName("type")
    var type: CashType,
    @SerializedName("amountInCents")
    var amountInCents: Long,
    @SerializedName("ccToken")
    var ccToken: String?,
    @SerializedName("ccCvv")
    var ccCvv: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransportPayment> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.type.name)
        parcel.writeLong(this.amountInCents)
        // Token and CVV may be null. Parcel.writeString records the null and readString returns
        // null again, so these two are read without !!.
        parcel.writeString(this.ccToken)
        parcel.writeString(this.ccCvv)
    }

    class Creator : Parcelable.Creator<TransportPayment> {
        override fun createFromParcel(parcel: Parcel): TransportPayment? {
            val type = CashType.valueOf(parcel.readString()!!)
            val amount = parcel.readLong()
            val ccToken = parcel.readString()
            val ccCvv = parcel.readString()
            return TransportPayment(type, amount, ccToken, ccCvv)
        }

        override fun newArray(size: Int): Array<TransportPayment?> {
            return arrayOfNulls(size)
        }
    }
}
