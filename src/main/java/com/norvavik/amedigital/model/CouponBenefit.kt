/*
 * Models a coupon benefit that Gson maps from JSON. It is parceled as a flag plus nested type,
 * then description, a flag plus int id, and name, and Creator reads the same sequence back.
 * Strings need no presence flag because writeString and readString carry null themselves.
 */
package com.norvavik.amedigital.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CouponBenefit(
    @SerializedName("tipo") val benefitType: BenefitType?,
    @SerializedName("descricao") val description: String?,
    @SerializedName("id") val id: Int?,
    @SerializedName("nome") val name: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag (1 or 0)
        if (benefitType != null) {
            parcel.writeInt(1)
            benefitType.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(description)
        // A null id writes only int 0. The reader sees that 0 and skips the readInt that would
        // otherwise return the id.
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CouponBenefit> {
        override fun createFromParcel(parcel: Parcel): CouponBenefit {
            // Reads follow writeToParcel's order: flag and BenefitType, description, flag and id,
            // then name.
            return CouponBenefit(
                if (parcel.readInt() != 0) BenefitType.CREATOR.createFromParcel(parcel) as BenefitType else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CouponBenefit?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CouponBenefit> = Creator()
    }
}
