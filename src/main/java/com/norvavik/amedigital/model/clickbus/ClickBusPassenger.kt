/*
 * Carries a passenger's document number, name and gender, read by Gson from JSON and passed
 * between Android components as a Parcel.
 */
package com.norvavik.amedigital.model.clickbus

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ClickBusPassenger @JvmOverloads constructor(
    @SerializedName("documentNumber") val documentNumber: String,
    @SerializedName("name") val name: String,
    @SerializedName("gender") val gender: String = "F"
) : Parcelable {

	/**
	 * Reads the three strings in the order writeToParcel writes them; a null string throws.
	 */
	private constructor(parcel: Parcel) : this(
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readString()!!
	)

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(this.documentNumber)
		parcel.writeString(this.name)
		parcel.writeString(this.gender)
	}

	companion object CREATOR : Parcelable.Creator<ClickBusPassenger> {
		override fun createFromParcel(parcel: Parcel): ClickBusPassenger {
			return ClickBusPassenger(parcel)
		}

		override fun newArray(size: Int): Array<ClickBusPassenger?> {
			return arrayOfNulls(size)
		}
	}
}
