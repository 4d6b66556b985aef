/*
 * Wraps a company name that Gson maps under "companyName" and that can be passed between Android
 * components as a Parcelable. The parcel holds just that one string.
 */
package com.norvavik.amedigital.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CompanyData(
    @SerializedName("companyName") var companyName: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(companyName)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CompanyData> {
        override fun createFromParcel(parcel: Parcel): CompanyData {
            return CompanyData(
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CompanyData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompanyData> = Creator()
    }
}
