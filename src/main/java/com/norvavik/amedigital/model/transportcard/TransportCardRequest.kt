/*
 * Holds a transport card purchase request (amount in cents, card, city, modal type, payments,
 * product code and quantity), named for JSON through Gson and flattened into a Parcel.
 * writeToParcel and Creator.createFromParcel must handle the fields in the same sequence, because
 * the Parcel stores values without names and each read takes the next value.
 */
package com.norvavik.amedigital.model.transportcard

import android.os.Parcel
import android.os.Parcelable

import com.norvavik.amedigital.model.enums.TransportCardModalType

import com.google.gson.annotations.SerializedName

data class TransportCardRequest(
    @SerializedName("amountCents")
    var amountCents: Long,
    @SerializedName("cardId")
    var cardId: String,
    @SerializedName("cityId")
    var cityId: String,
    @SerializedName("modalType")
    var modalType: TransportCardModalType,
    @SerializedName("payments")
    var payments: List<TransportPayment> = arrayListOf(),
    @SerializedName("productCode")
    var productCode: Int,
    @SerializedName("quantity")
    var quantity: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransportCardRequest> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(this.amountCents)
        parcel.writeString(this.cardId)
        parcel.writeString(this.cityId)
        // The enum is stored as its constant name, and createFromParcel turns it back with
        // valueOf. That call throws if the name is not a TransportCardModalType constant.
        parcel.writeString(this.modalType.name)
        // Payments are stored as a count followed by each payment's own fields. With two payments
        // the Parcel holds 2, then both payment records, then productCode and quantity.
        parcel.writeInt(this.payments.size)
        this.payments.forEach { p ->
            p.writeToParcel(parcel, 0)
        }
        parcel.writeInt(this.productCode)
        parcel.writeInt(this.quantity)
    }

    class Creator : Parcelable.Creator<TransportCardRequest> {
        override fun createFromParcel(parcel: Parcel): TransportCardRequest? {
            val amountCents = parcel.readLong()
            val cardId = parcel.readString()!!
            val cityId = parcel.readString()!!
            val modalType = TransportCardModalType.valueOf(parcel.readString()!!)
            val paymentsLength = parcel.readInt()
            val payments = ArrayList<TransportPayment>(paymentsLength)
            for (p in 0 until paymentsLength) {
                payments.add(TransportPayment.CREATOR.createFromParcel(parcel))
            }
            val productCode = parcel.readInt()
            val quantity = parcel.readInt()
            return TransportCardRequest(
                amountCents,
                cardId,
                cityId,
                modalType,
                payments,
                productCode,
                quantity
            )
        }

        override fun newArray(size: Int): Array<TransportCardRequest?> {
            return arrayOfNulls(size)
        }
    }
}
