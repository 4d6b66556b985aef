/*
 * Describes one seat by its status, id, display name and x and y coordinates, mapped from JSON by
 * Gson and made Parcelable. The nested enum lists the three seat states.
 */
package com.norvavik.amedigital.model.clickbus

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ClickBusSeat(
    @SerializedName("status") val status: SeatStatus,
    @SerializedName("seatId") val seatId: String,
    @SerializedName("seatName") val seatName: String,
    @SerializedName("x") val x: Int,
    @SerializedName("y") val y: Int
) : Parcelable {

    /**
     * Reads fields in the order writeToParcel writes them; status comes back through valueOf,
     * which throws on a name not in SeatStatus.
     */
    private constructor(parcel: Parcel) : this(
        SeatStatus.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the enum by its name, not its ordinal, to match valueOf above.
        parcel.writeString(this.status.name)
        parcel.writeString(this.seatId)
        parcel.writeString(this.seatName)
        parcel.writeInt(this.x)
        parcel.writeInt(this.y)
    }

    enum class SeatStatus {
        AVAILABLE, ABSENT, UNAVAILABLE
    }

    companion object CREATOR : Parcelable.Creator<ClickBusSeat> {
        override fun createFromParcel(parcel: Parcel): ClickBusSeat {
            return ClickBusSeat(parcel)
        }

        override fun newArray(size: Int): Array<ClickBusSeat?> {
            return arrayOfNulls(size)
        }
    }
}
