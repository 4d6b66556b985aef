/*
 * Holds one payment method's transaction rule, filled by Gson through the serialized field names,
 * and lets it cross Android process or component boundaries as a Parcelable. writeToParcel writes
 * the fields in a fixed order and the Parcel constructor reads them back in that same order.
 * Nullable values do not all survive the round trip: null booleans and limits come back as false
 * or 0.
 */
package com.norvavik.amedigital.model

import android.os.Parcel
import android.os.Parcelable
import com.norvavik.amedigital.model.enums.TransactionRuleTaxType
import com.norvavik.amedigital.model.enums.TransactionRuleTimeUnit
import com.google.gson.annotations.SerializedName

data class TransactionRule(
        @SerializedName("paymentMethod") val paymentMethod: TransactionRuleType,
        @SerializedName("takeRate") val takeRate: Long,
        @SerializedName("releaseTime") val releaseTime: Int,
        @SerializedName("releaseTimeUnit") val releaseTimeUnit: TransactionRuleTimeUnit,
        @SerializedName("cashback") val cashback: Boolean,
        @SerializedName("dailyLimitValue") val dailyLimitValue: Long,
        @SerializedName("minTransactionValue") val minTransactionValue: Long?,
        @SerializedName("maxTransactionValue") val maxTransactionValue: Long?,
        @SerializedName("monthlyLimit") val monthlyLimit: Long,
        @SerializedName("takeRateUnit") val takeRateUnit: TransactionRuleTaxType?,
        @SerializedName("vbaOnly") val vbaOnly: Boolean?,
        @SerializedName("canReceiveCashback") val canReceiveCashback: Boolean = true
): Parcelable {
    /**
     * Reads must follow the exact sequence in writeToParcel. The !! makes a missing payment method
     * or time unit throw. Any nonzero byte becomes true.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable<TransactionRuleType>(TransactionRuleType::class.java.classLoader)!!,
            parcel.readLong(),
            parcel.readInt(),
            parcel.readParcelable<TransactionRuleTimeUnit>(TransactionRuleTimeUnit::class.java.classLoader)!!,
            parcel.readByte() != 0.toByte(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readParcelable<TransactionRuleTaxType>(TransactionRuleTaxType::class.java.classLoader),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte()
    )

    /**
     * Null and false both map to 0, so a null vbaOnly is read back as false.
     */
    private fun getOnlyVBA(vbaOnly: Boolean?): Byte {
        return when (vbaOnly) {
            null -> 0
            true -> 1
            else -> 0
        }
    }

    /**
     * Uses the same 1-for-true, 0-otherwise encoding that the constructor decodes with != 0.
     */
    private fun getCanReceiveCashback(canReceiveCashback: Boolean?): Byte {
        return when (canReceiveCashback) {
            null -> 0
            true -> 1
            else -> 0
        }
    }

    private fun getCashback(cashback: Boolean?): Byte {
        return when (cashback) {
            null -> 0
            true -> 1
            else -> 0
        }
    }

    /**
     * Adding or reordering a field here needs the same change in the Parcel constructor, or every
     * later value is read from the wrong slot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(paymentMethod, flags)
        parcel.writeLong(takeRate)
        parcel.writeInt(releaseTime)
        parcel.writeParcelable(releaseTimeUnit, flags)
        parcel.writeByte(getCashback(cashback))
        parcel.writeLong(dailyLimitValue)
        // A null limit is written as 0L, so after unparcelling minTransactionValue is 0, not null.
        parcel.writeLong(minTransactionValue ?: 0L)
        parcel.writeLong(maxTransactionValue ?: 0L)
        parcel.writeLong(monthlyLimit)
        parcel.writeParcelable(takeRateUnit, flags)
        parcel.writeByte(getOnlyVBA(vbaOnly))
        parcel.writeByte(getCanReceiveCashback(canReceiveCashback))
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this CREATOR to rebuild instances. newArray returns an array of nulls for the
     * caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<TransactionRule> {
        override fun createFromParcel(parcel: Parcel): TransactionRule {
            return TransactionRule(parcel)
        }

        override fun newArray(size: Int): Array<TransactionRule?> {
            return arrayOfNulls(size)
        }
    }
}
