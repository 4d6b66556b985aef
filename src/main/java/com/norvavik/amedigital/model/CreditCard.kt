/*
 * Holds card details with a few Gson field names and moves them through a Parcel in a fixed order
 * that createFromParcel must read back identically. Strings are written directly. Each nullable
 * Boolean and the coBrand enum get a presence int before their value, so null survives the round
 * trip. holder, pan and brand are non-null, and createFromParcel reads them with !!.
 */
package com.norvavik.amedigital.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CreditCard (
    var id: String? = null,
    var status: String? = null,
    var holder: String = "",
    var pan: String = "",
    @SerializedName("expDate") var expDate: String? = "",
    var brand: String = "",
    var cvv: String? = null,
    var main: Boolean? = null,
    @SerializedName("acceptCheckFatura") var acceptCheckFatura: Boolean? = null,
    var vbaMethodType: String? = null,
    @SerializedName("verifiedByAme") var verifiedByAme: Boolean? = null,
    @SerializedName("coBrand") var coBrand: CoBrandType? = null
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<CreditCard> {
            override fun createFromParcel(source: Parcel): CreditCard {
                // Arguments follow writeToParcel's order: seven strings, then main,
                // acceptCheckFatura, vbaMethodType, verifiedByAme and coBrand. Reordering either
                // side shifts every later read.
                return CreditCard(
                    source.readString(),
                    source.readString(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString(),
                    source.readString()!!,
                    source.readString(),
                    if (source.readInt() != 0) source.readInt() != 0 else null,
                    if (source.readInt() != 0) source.readInt() != 0 else null,
                    source.readString(),
                    if (source.readInt() != 0) source.readInt() != 0 else null,
                    if (source.readInt() != 0) CoBrandType.valueOf(source.readString()!!) else null
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<CreditCard>(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(status)
            // holder, pan and brand are never null here, so their reads on the other side use !!;
            // a mismatched parcel makes that throw.
            writeString(holder)
            writeString(pan)
            writeString(expDate)
            writeString(brand)
            writeString(cvv)

            // main encodes as 1,1 for true, 1,0 for false, or a single 0 for null, and the reader
            // branches on the first int.
            if (this@CreditCard.main != null) {
                writeInt(1)
                writeInt(if (main!!) 1 else 0)
            } else {
                writeInt(0)
            }

            if (this@CreditCard.acceptCheckFatura != null) {
                writeInt(1)
                writeInt(if (acceptCheckFatura!!) 1 else 0)
            } else {
                writeInt(0)
            }

            writeString(vbaMethodType)

            if (this@CreditCard.verifiedByAme != null) {
                writeInt(1)
                writeInt(if (verifiedByAme!!) 1 else 0)
            } else {
                writeInt(0)
            }
            if (this@CreditCard.coBrand != null) {
                writeInt(1)
                // The enum travels by name and is restored with valueOf, which throws if the name
                // matches no CoBrandType constant.
                writeString(coBrand!!.name)
            } else {
                writeInt(0)
            }
        }
    }
}
