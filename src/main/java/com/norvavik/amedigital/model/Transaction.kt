/*
 * Holds one transaction as decoded by Gson from keys named in SerializedName, and lets it travel
 * between Android components as a Parcelable. writeToParcel flattens every property into a Parcel,
 * and Creator.createFromParcel reads them back in exactly the same sequence, so both methods must
 * change together. Each nullable value is preceded by an int flag, 1 when present and 0 when null.
 * Enums travel as their constant names, and lists and the map are prefixed by their size.
 * shortOrderId derives a six-character display id from either the transaction id or the referenced
 * order id.
 */
package com.norvavik.amedigital.model

import android.os.Parcel
import android.os.Parcelable
import com.norvavik.amedigital.model.enums.CashType
import com.norvavik.amedigital.model.enums.CurrencyType
import com.norvavik.amedigital.model.enums.OperationType
import com.norvavik.amedigital.model.enums.TransactionStatus
import com.norvavik.amedigital.model.enums.TransactionSubType
import com.norvavik.amedigital.model.enums.TransactionType
import com.google.gson.annotations.SerializedName

/**
 * Being a data class, equality, hashCode and copy cover every constructor property, including the
 * mutable amount, planTypes, date and isQrCodeWithValue. receivedFirst is true whenever a caller
 * omits it.
 */
data class Transaction(
    @SerializedName("id") val id: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("operationType") val operationType: OperationType?,
    @SerializedName("amount") var amount: Long?,
    var isQrCodeWithValue: Boolean,
    @SerializedName("calculatedAmount") val calculatedAmount: Long?,
    @SerializedName("status") val status: TransactionStatus?,
    @SerializedName("currency") private val currency: CurrencyType?,
    @SerializedName("type") val type: TransactionType?,
    @SerializedName("subType") val subType: TransactionSubType?,
    @SerializedName("attributes") val attributes: Attributes?,
    @SerializedName("name") val name: String?,
    @SerializedName("peer") val peer: Peer?,
    @SerializedName("planTypes") var planTypes: List<UserPlanType>?,
    @SerializedName("qrCodeLink") val qrCodeLink: String?,
    @SerializedName("cashType") val cashType: CashType?,
    @SerializedName("date") var date: String?,
    @SerializedName("tags") val tags: Map<String, String>?,
    @SerializedName("splits") val splits: List<Split>?,
    @SerializedName("maxInstallments") val maxInstallments: Long?,
    @SerializedName("installmentsAllowed") val installmentsAllowed: Boolean?,
    @SerializedName("cashbackAllowed") val cashbackAllowed: Boolean?,
    @SerializedName("referenceOrderUuid") val referenceOrderUuid: String?,
    val receivedFirst: Boolean = true
) : Parcelable {

    // First six characters of the transaction id for debits, otherwise of the referenced order id.
    fun shortOrderId(): String {
        // Any operationType other than DEBIT, including null, falls back to referenceOrderUuid.
        val orderId = if (operationType == OperationType.DEBIT) id else referenceOrderUuid
        // A DEBIT with id "abcdef123" yields "abcdef", an id shorter than six characters is
        // returned whole, and a null chosen id yields an empty string.
        return orderId?.take(6) ?: ""
    }

    /**
     * Returns 0, so the parcel is marked as holding no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(description)
        // The reader checks this flag before reading a value, so writing the name only when the
        // flag is 1 keeps both sides aligned. The elvis branch runs only for a null value, because
        // the let block ends in a Unit call.
        operationType?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        amount?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        // This property is non-nullable, so it needs no presence flag, only 1 or 0.
        parcel.writeInt(if (isQrCodeWithValue) 1 else 0)
        calculatedAmount?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        status?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        currency?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        type?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        subType?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        // Attributes is written through its own writeToParcel rather than writeParcelable, so no
        // class name is stored. The reader therefore calls Attributes.CREATOR directly.
        attributes?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(name)
        // writeParcelable records null itself, so peer needs no separate flag.
        parcel.writeParcelable(peer, flags)
        // Two plan types are written as 1, 2, then each constant name.
        planTypes?.let { list ->
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (d in list) parcel.writeString(d.name)
        } ?: parcel.writeInt(0)
        parcel.writeString(qrCodeLink)
        cashType?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        parcel.writeString(date)
        // Each entry is written as a key followed by its value, in the map's iteration order. The
        // reader rebuilds them into a LinkedHashMap, which keeps that order.
        tags?.let { map ->
            parcel.writeInt(1)
            parcel.writeInt(map.size)
            for (e in map) {
                parcel.writeString(e.key)
                parcel.writeString(e.value)
            }
        } ?: parcel.writeInt(0)
        splits?.let { list ->
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (s in list) parcel.writeParcelable(s, flags)
        } ?: parcel.writeInt(0)
        maxInstallments?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        // A nullable Boolean takes two ints: null gives 0, false gives 1, 0, and true gives 1, 1.
        installmentsAllowed?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        cashbackAllowed?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(referenceOrderUuid)
        parcel.writeInt(if (receivedFirst) 1 else 0)
    }

    /**
     * Reads values in the same order writeToParcel writes them. Reading one value too many or too
     * few shifts every later read.
     */
    class Creator : Parcelable.Creator<Transaction> {
        override fun createFromParcel(source: Parcel): Transaction {
            val id = source.readString()
            val title = source.readString()
            val description = source.readString()
            // valueOf throws IllegalArgumentException if the stored name matches no constant, for
            // example after an enum constant is renamed.
            val operationType = if (source.readInt() != 0) OperationType.valueOf(source.readString()!!) else null
            val amount = if (source.readInt() != 0) source.readLong() else null
            val isQrCodeWithValue = source.readInt() != 0
            val calculatedAmount = if (source.readInt() != 0) source.readLong() else null
            val status = if (source.readInt() != 0) TransactionStatus.valueOf(source.readString()!!) else null
            val currency = if (source.readInt() != 0) CurrencyType.valueOf(source.readString()!!) else null
            val type = if (source.readInt() != 0) TransactionType.valueOf(source.readString()!!) else null
            val subType = if (source.readInt() != 0) TransactionSubType.valueOf(source.readString()!!) else null
            val attributes = if (source.readInt() != 0) Attributes.CREATOR.createFromParcel(source) else null
            val name = source.readString()
            // The class loader of Transaction is passed so that the Peer class can be resolved
            // when the parcel is unmarshalled.
            val peer = source.readParcelable<Peer>(Transaction::class.java.classLoader)
            val planTypes = if (source.readInt() != 0) {
                val l = source.readInt()
                // The list is presized with the count read just before its elements.
                ArrayList<UserPlanType>(l).apply {
                    for (i in 0 until l) add(UserPlanType.valueOf(source.readString()!!))
                }
            } else null
            val qrCodeLink = source.readString()
            val cashType = if (source.readInt() != 0) CashType.valueOf(source.readString()!!) else null
            val date = source.readString()
            val tags: LinkedHashMap<String, String>? = if (source.readInt() != 0) {
                val l = source.readInt()
                LinkedHashMap<String, String>(l).apply {
                    for (i in 0 until l) {
                        val key = source.readString()
                        val value = source.readString()
                        // Keys and values come from a Map<String, String> with non-null types, so
                        // the non-null assertions hold for parcels produced by writeToParcel.
                        put(key!!, value!!)
                    }
                }
            } else null
            val splits = if (source.readInt() != 0) {
                val l = source.readInt()
                ArrayList<Split>(l).apply {
                    for (i in 0 until l) add(
                        source.readParcelable<Split>(Transaction::class.java.classLoader)!!
                    )
                }
            } else null
            val maxInstallments = if (source.readInt() != 0) source.readLong() else null
            // The second int is read only when the presence flag is set, mirroring the two-int
            // layout of the writer.
            val installmentsAllowed = if (source.readInt() != 0) source.readInt() != 0 else null
            val cashbackAllowed = if (source.readInt() != 0) source.readInt() != 0 else null
            val referenceOrderUuid = source.readString()
            // The last int is 1 or 0 with no presence flag, because receivedFirst is non-nullable.
            val receivedFirst = if (source.readInt() != 0) true else false
            return Transaction(
                id, title, description, operationType, amount, isQrCodeWithValue, calculatedAmount, status, currency, type, subType,
                attributes, name, peer, planTypes, qrCodeLink, cashType, date, tags, splits, maxInstallments, installmentsAllowed,
                cashbackAllowed, referenceOrderUuid, receivedFirst
            )
        }

        /**
         * Returns a null-filled array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<Transaction?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Transaction> = Creator()
    }
}
