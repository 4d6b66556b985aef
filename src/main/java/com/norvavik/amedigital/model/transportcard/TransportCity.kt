/*
 * Describes a transport city by its card pattern, id, issuer id and name, mapped from JSON keys.
 * It is passed between components as a Parcelable by writing and reading four strings.
 */
package com.norvavik.amedigital.model.transportcard

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TransportCity(
    @SerializedName("cardpattern")
    val cardPattern: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("issuerid")
    val issuerId: String,
    @SerializedName("name")
    val name: String
) : Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransportCity> = Creator()
    }

    class Creator: Parcelable.Creator<TransportCity> {
        override fun createFromParcel(parcel: Parcel): TransportCity? {
            // All four values are strings, so reading them in a different order than writeToParcel
            // writes them would not fail but would silently swap fields. The !! throws if a null
            // string comes back.
            val pattern = parcel.readString()!!
            val id = parcel.readString()!!
            val issuer = parcel.readString()!!
            val name = parcel.readString()!!
            return TransportCity(pattern, id, issuer, name)
        }

        override fun newArray(size: Int): Array<TransportCity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.cardPattern)
        parcel.writeString(this.id)
        parcel.writeString(this.issuerId)
        parcel.writeString(this.name)
    }
}
