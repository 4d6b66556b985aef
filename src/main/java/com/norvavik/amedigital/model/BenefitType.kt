/*
 * Holds one benefit description parsed by Gson, mapping the JSON keys onto the fields, and lets it
 * be passed between Android components as a Parcelable. writeToParcel and Creator write and read
 * the same five fields in the same order, so a change to one must be mirrored in the other.
 */
package com.norvavik.amedigital.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BenefitType(
        @SerializedName(value = "type")
        val type: String?,
        @SerializedName(value = "unidade")
        val unity: String,
        @SerializedName(value = "valor")
        val value: Long,
        @SerializedName(value = "valorMinimo")
        val minValue: Long,
        @SerializedName(value = "valorMaximo")
        val maxValue: Long
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(unity)
        parcel.writeLong(value)
        parcel.writeLong(minValue)
        parcel.writeLong(maxValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BenefitType> {
        override fun createFromParcel(parcel: Parcel): BenefitType {
            return BenefitType(
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong())
        }

        override fun newArray(size: Int): Array<BenefitType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BenefitType> = Creator()
    }

}
