/*
 * Request to pay a billet with one or more BilletPayment entries plus client contact data, sent as
 * JSON by Gson and passed between components as a Parcelable. dueDate and amountInCents travel in
 * the parcel but are left out of the JSON. The parcel layout is the eight scalar fields in order,
 * then a payment count, then each payment's own fields.
 */
package com.norvavik.amedigital.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BilletPaymentRequest(
    @Transient val dueDate: String?,
    @SerializedName("bankSlip") val bankSlip: String?,
    @SerializedName("transactionId") val transactionId: String?,
    @Transient val amountInCents: Long,
    @SerializedName("clientName") var clientName: String = "",
    @SerializedName("clientEmail") var clientEmail: String = "",
    @SerializedName("clientPhoneNumber") var clientPhoneNumber: String = "",
    @SerializedName("clientDocument") var clientDocument: String = "",
    val payments: ArrayList<BilletPayment> = arrayListOf()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dueDate)
        parcel.writeString(bankSlip)
        parcel.writeString(transactionId)
        parcel.writeLong(amountInCents)
        parcel.writeString(clientName)
        parcel.writeString(clientEmail)
        parcel.writeString(clientPhoneNumber)
        parcel.writeString(clientDocument)
        // Payments are written as a count followed by each entry
        parcel.writeInt(payments.size)
        for (payment in payments) {
            // Entries are written inline without class information, so they must be read back
            // through BilletPayment.CREATOR directly, as createFromParcel does.
            payment.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BilletPaymentRequest> {
        override fun createFromParcel(parcel: Parcel): BilletPaymentRequest {
            return BilletPaymentRequest(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().let { count ->
                    ArrayList<BilletPayment>(count).apply {
                        repeat(count) {
                            add(BilletPayment.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<BilletPaymentRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BilletPaymentRequest> = Creator()
    }

}
