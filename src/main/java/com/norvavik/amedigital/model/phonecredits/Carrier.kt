package com.norvavik.amedigital.model.phonecredits

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * imgLocation is read from "urlImage" and may be null. Attributes and MobileRecharge read a
 * carrier through CREATOR, so the Parcelable code is written out here.
 */
data class Carrier(
        @SerializedName("id")
        val id : Int,
        @SerializedName("name")
        val name : String,
        @SerializedName("urlImage")
        val imgLocation: String?
):Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(imgLocation)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Carrier> {
            override fun createFromParcel(parcel: Parcel): Carrier =
                Carrier(parcel.readInt(), parcel.readString()!!, parcel.readString())

            override fun newArray(size: Int): Array<Carrier?> = arrayOfNulls(size)
        }
    }
}
