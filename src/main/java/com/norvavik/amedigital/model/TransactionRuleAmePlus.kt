/*
 * Holds one transaction rule that Gson fills from the JSON keys named in each SerializedName and
 * that is passed between Android components as a Parcelable. writeToParcel writes every field in
 * declaration order, and Creator.createFromParcel reads them back in exactly that order, so both
 * lists must change together whenever a field is added, removed, reordered or retyped. Enums
 * travel as their constant names and booleans as ints (1 or 0).
 */
package com.norvavik.amedigital.model

import android.os.Parcel
import android.os.Parcelable

import com.norvavik.amedigital.model.enums.CashType
import com.norvavik.amedigital.model.enums.TransactionRuleTaxType

import com.google.gson.annotations.SerializedName

/**
 * releaseTime, dailyLimit and dailyLimitValueVbaBc are Int while the other numeric fields are
 * Long, and the parcel calls must use the matching readInt/writeInt or readLong/writeLong for
 * each.
 */
data class TransactionRuleAmePlus(
    @SerializedName("weeklyLimitValue")
    val weeklyLimitValue: Long,
    @SerializedName("dailyLimitValueVba")
    val dailyLimitValueVba: Long,
    @SerializedName("releaseTime")
    val releaseTime: Int,
    @SerializedName("monthlyLimitValue")
    val monthlyLimitValue: Long,
    @SerializedName("cashbackValue")
    val cashbackValue: Long,
    @SerializedName("dailyLimitValueVbaVip")
    val dailyLimitValueVbaVip: Long,
    @SerializedName("feePayment")
    val feePayment:TransactionRuleTaxType,
    @SerializedName("cashback")
    val cashback: Boolean,
    @SerializedName("maxTransactionValue")
    val maxTransactionValue: Long,
    @SerializedName("takeRateUnit")
    val takeRateUnit: String,
    @SerializedName("takeRate")
    val takeRate: Long,
    @SerializedName("vbaOnly")
    val vbaOnly: Boolean,
    @SerializedName("minTransactionValue")
    val minTransactionValue: Long,
    @SerializedName("dailyLimit")
    val dailyLimit: Int,
    @SerializedName("dailyLimitValueVbaBc")
    val dailyLimitValueVbaBc: Int,
    @SerializedName("weeklyLimit")
    val weeklyLimit: Long,
    @SerializedName("noVbaMaxValue")
    val noVbaMaxValue: Long,
    @SerializedName("releaseTimeUnit")
    val releaseTimeUnit: String,
    @SerializedName("paymentMethod")
    val paymentMethod: CashType,
    @SerializedName("canReceiveCashback")
    val canReceiveCashback: Boolean,
    @SerializedName("monthlyLimit")
    val monthlyLimit: Long,
    @SerializedName("dailyLimitValue")
    val dailyLimitValue: Long
): Parcelable {

    // Reads are positional with no field tags, so a single mismatched type or skipped read shifts
    // every later value.
    class Creator : Parcelable.Creator<TransactionRuleAmePlus> {
        override fun createFromParcel(parcel: Parcel): TransactionRuleAmePlus {
            // A null string in the parcel makes the !! throw NullPointerException, and a name with
            // no matching constant makes enumValueOf throw IllegalArgumentException.
            return TransactionRuleAmePlus(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                enumValueOf<TransactionRuleTaxType>(parcel.readString()!!),
                parcel.readInt()!=0,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt()!=0,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                enumValueOf<CashType>(parcel.readString()!!),
                parcel.readInt()!=0,
                parcel.readLong(),
                parcel.readLong())
        }

        /**
         * The framework fills the null slots of this array itself.
         */
        override fun newArray(size: Int): Array<TransactionRuleAmePlus?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where the Android runtime
         * looks for the Parcelable creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionRuleAmePlus> = Creator()
    }

    // The flags argument is ignored, and the write order here is the contract createFromParcel
    // depends on.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(weeklyLimitValue)
        parcel.writeLong(dailyLimitValueVba)
        parcel.writeInt(releaseTime)
        parcel.writeLong(monthlyLimitValue)
        parcel.writeLong(cashbackValue)
        parcel.writeLong(dailyLimitValueVbaVip)
        // The constant's name is written so that enumValueOf can look it up again on read.
        parcel.writeString(feePayment.name)
        // Written as 1 or 0; the reader treats any nonzero int as true.
        parcel.writeInt(if(cashback) 1 else 0)
        parcel.writeLong(maxTransactionValue)
        parcel.writeString(takeRateUnit)
        parcel.writeLong(takeRate)
        parcel.writeInt(if(vbaOnly) 1 else 0)
        parcel.writeLong(minTransactionValue)
        parcel.writeInt(dailyLimit)
        parcel.writeInt(dailyLimitValueVbaBc)
        parcel.writeLong(weeklyLimit)
        parcel.writeLong(noVbaMaxValue)
        parcel.writeString(releaseTimeUnit)
        parcel.writeString(paymentMethod.name)
        parcel.writeInt(if(canReceiveCashback) 1 else 0)
        parcel.writeLong(monthlyLimit)
        parcel.writeLong(dailyLimitValue)
    }

    // Returns 0 because no file descriptors are written.
    override fun describeContents(): Int {
        return 0
    }
}
