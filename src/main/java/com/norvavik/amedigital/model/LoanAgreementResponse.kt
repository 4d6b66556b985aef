/*
 * Carries an agreement as an HTML string plus an optional LoanPaymentMethod, and parcels the
 * nested method inline rather than as a separate Parcelable value.
 */
package com.norvavik.amedigital.model

import android.os.Parcel
import android.os.Parcelable

data class LoanAgreementResponse(
        val htmlAgreement: String?,
        val loanPaymentMethod: LoanPaymentMethod?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(htmlAgreement)
        // A 1 or 0 flag marks whether the nested method follows, so createFromParcel knows whether
        // to call LoanPaymentMethod.CREATOR or yield null.
        if (loanPaymentMethod != null) {
            dest.writeInt(1)
            loanPaymentMethod.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoanAgreementResponse> {
        override fun createFromParcel(parcel: Parcel): LoanAgreementResponse {
            return LoanAgreementResponse(
                    parcel.readString(),
                    if (parcel.readInt() != 0) LoanPaymentMethod.CREATOR.createFromParcel(parcel) as LoanPaymentMethod else null)
        }

        override fun newArray(size: Int): Array<LoanAgreementResponse?> {
            return arrayOfNulls(size)
        }
    }
}
