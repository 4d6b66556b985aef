/*
 * Pairs a payment method enum with its agreement text and implements Parcelable by hand, so it can
 * be written to and rebuilt from a Parcel.
 */
package com.norvavik.amedigital.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LoanPaymentMethod
(
    @SerializedName("paymentMethod") val paymentMethod: LoanPaymentMethodEnum,
    @SerializedName("agreementMessage") val agreementMessage: String

) : Parcelable {

    // Writes the enum by its name and then the message; createFromParcel reads them back in this
    // same order.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentMethod.name)
        parcel.writeString(agreementMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoanPaymentMethod> {
        override fun createFromParcel(parcel: Parcel): LoanPaymentMethod {
            // An unknown enum name makes valueOf throw, and a null string fails the !! check.
            return LoanPaymentMethod(
                LoanPaymentMethodEnum.valueOf(parcel.readString()!!),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LoanPaymentMethod?> {
            return arrayOfNulls(size)
        }
    }
}
