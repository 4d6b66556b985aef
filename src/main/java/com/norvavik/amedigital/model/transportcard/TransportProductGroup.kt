/*
 * Groups transport products under one modal type. It parcels them by writing the type name, the
 * product count and then each product's fields inline. createFromParcel reads that sequence back,
 * relying on TransportProduct's own field order to stay aligned.
 */
package com.norvavik.amedigital.model.transportcard

import android.os.Parcel
import android.os.Parcelable
import com.norvavik.amedigital.model.enums.TransportCardModalType
import com.google.gson.annotations.SerializedName

data class TransportProductGroup (
    @SerializedName("modalType") val modalType: TransportCardModalType,
    @SerializedName("products") val products: List<TransportProduct>
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(modalType.name)
        parcel.writeInt(products.size)
        products.forEach { it.writeToParcel(parcel,0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransportProductGroup> {
        override fun createFromParcel(parcel: Parcel): TransportProductGroup {
            val modalType = TransportCardModalType.valueOf(parcel.readString()!!)
            var amountProducts = parcel.readInt()
            val products = ArrayList<TransportProduct>(amountProducts)
            // Reads one product per pass while counting down the stored size. A count of 2 reads
            // two products and stops at 0, and a count of 0 yields an empty list.
            while(amountProducts != 0) {
                products.add(TransportProduct.createFromParcel(parcel))
                amountProducts--
            }
            return TransportProductGroup(modalType,products)
        }

        override fun newArray(size: Int): Array<TransportProductGroup?> {
            return arrayOfNulls(size)
        }
    }

}
