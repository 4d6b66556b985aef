/*
 * Models a purchasable transport product with price and quantity bounds in cents, which Gson maps
 * from the named JSON fields. As a Parcelable, writeToParcel and CREATOR.createFromParcel must
 * stay in step: the reader takes values in exactly the order the writer emits them.
 */
package com.norvavik.amedigital.model.transportcard

import android.os.Parcel
import android.os.Parcelable
import com.norvavik.amedigital.model.enums.TransportCardModalType
import com.google.gson.annotations.SerializedName

data class TransportProduct(
        @SerializedName("code") var code : Int,
        @SerializedName("description") var description : String,
        @SerializedName("maxCents") var maxCents : Long,
        @SerializedName("maxQuantity") var maxQuantity : Int,
        @SerializedName("minCents") var minCents : Long,
        @SerializedName("minQuantity") var minQuantity : Int,
        @SerializedName("modalType") var modalType : TransportCardModalType,
        @SerializedName("unitPriceCents") var unitPriceCents : Long
): Parcelable {
        /**
         * Field order here is the parcel layout. Reordering, adding or removing a write without
         * the same change in createFromParcel shifts every later read.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(code)
                parcel.writeString(description)
                parcel.writeLong(maxCents)
                parcel.writeInt(maxQuantity)
                parcel.writeLong(minCents)
                parcel.writeInt(minQuantity)
                // The enum travels as its constant name, so a name that is not a
                // TransportCardModalType constant makes valueOf throw on read.
                parcel.writeString(modalType.name)
                parcel.writeLong(unitPriceCents)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<TransportProduct> {
                override fun createFromParcel(parcel: Parcel): TransportProduct {
                        // A null description or modal type string fails its !! check with a
                        // NullPointerException.
                        return TransportProduct(
                                parcel.readInt(),
                                parcel.readString()!!,
                                parcel.readLong(),
                                parcel.readInt(),
                                parcel.readLong(),
                                parcel.readInt(),
                                TransportCardModalType.valueOf(parcel.readString()!!),
                                parcel.readLong()
                        )
                }

                override fun newArray(size: Int): Array<TransportProduct?> {
                        return arrayOfNulls(size)
                }
        }

}
