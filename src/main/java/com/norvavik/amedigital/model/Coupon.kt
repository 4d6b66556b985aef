/*
 * Models a coupon that Gson builds from JSON and that moves between Android components as a
 * Parcelable. writeToParcel writes each field in declaration order and hands the nested benefit,
 * condition and application objects to their own writeToParcel. Creator.createFromParcel reads the
 * fields back in that same order through each nested type's CREATOR. The two methods share only
 * the Parcel's read/write position, so adding, removing or reordering a field means changing both
 * together.
 */
package com.norvavik.amedigital.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Coupon(
    @SerializedName("id") val id: Long?,
    @SerializedName("beneficio") val benefits: CouponBenefit?,
    @SerializedName("condicao") val condition: CouponCondition?,
    @SerializedName("codigo") val code: String?,
    @SerializedName("cumulativo") val cumulative: Boolean,
    @SerializedName("descricao") val description: String?,
    @SerializedName("fim") val endDate: String?,
    @SerializedName("inicio") val startDate: String?,
    @SerializedName("nome") val name: String?,
    var benefitsApplication: ApplicationBenefit?,
    var isSelectable: Boolean = false
) : Parcelable {

    /**
     * For a coupon with id = 5 and no benefits, the parcel begins int 1, long 5, int 0. On
     * reading, each flag int decides whether a value follows it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag (1 or 0)
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id)
        } else {
            parcel.writeInt(0)
        }
        if (benefits != null) {
            parcel.writeInt(1)
            benefits.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (condition != null) {
            parcel.writeInt(1)
            condition.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(code)
        parcel.writeInt(if (cumulative) 1 else 0)
        parcel.writeString(description)
        parcel.writeString(endDate)
        parcel.writeString(startDate)
        parcel.writeString(name)
        // The var is copied into a local so the smart cast to non-null holds for the writeToParcel
        // call below.
        val benefitsApplication = this.benefitsApplication
        if (benefitsApplication != null) {
            parcel.writeInt(1)
            benefitsApplication.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // isSelectable has a default value but is still written, so its current value survives a
        // parcel round trip.
        parcel.writeInt(if (isSelectable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Coupon> {
        override fun createFromParcel(parcel: Parcel): Coupon {
            // Arguments are read by position in exactly the order writeToParcel wrote them. One
            // missing or extra read would shift every later value.
            return Coupon(
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) CouponBenefit.CREATOR.createFromParcel(parcel) as CouponBenefit else null,
                if (parcel.readInt() != 0) CouponCondition.CREATOR.createFromParcel(parcel) as CouponCondition else null,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) ApplicationBenefit.CREATOR.createFromParcel(parcel) as ApplicationBenefit else null,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Coupon?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable mechanism looks
         * up by name when it unparcels.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Coupon> = Creator()
    }
}
