/*
 * Holds one installment condition for a payment: Gson fills the fields that have @SerializedName
 * keys, while bestConditionInstallment, recalculatedMaxInstallment and
 * allInstallmentConditionsEmpty have none. The class implements Parcelable by hand. writeToParcel
 * and the Parcel constructor must visit fields in exactly the same order, since a Parcel carries
 * no field names. Most nullable fields are preceded by an int flag, 1 for present and 0 for
 * absent, and the value follows only when the flag is 1.
 */
package com.norvavik.amedigital.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentCondition(
    /**
     * Montante da condição de parcelamento.
     */
    @SerializedName("amount")
    val amount: Long? = null,

    /**
     * Melhor condição de parcelamento.
     */
    var bestConditionInstallment: Installment?,

    /**
     * Número máximo de parcelas recalculado.
     */
    var recalculatedMaxInstallment: Long,

    var allInstallmentConditionsEmpty: Boolean,

    /**
     * Número máximo de parcelas disponíveis para pagamento.
     */
    @SerializedName("maxInstallments")
    val maxInstallments: Long? = null,


    /**
     * Tipos de parcelamento disponíveis para pagamento.
     */
    @SerializedName("installments")
    var installments: List<Installment>? = null,

    @SerializedName("coBrand")
    var coBrand: CoBrandType? = null,
    /**
     * Cashback aplicado para o valor
     */
    @SerializedName("cashbackAmountValue")
    val cashbackAmountValue: Long? = null,

    /**
     * Bandeira associada ao parcelamento.
     */
    @SerializedName("brand")
    val brand: String? = null
) : Parcelable {

    // Construtor para leitura do Parcel
    constructor(parcel: Parcel) : this(
        amount = if (parcel.readInt() != 0) parcel.readLong() else null,
        bestConditionInstallment = if (parcel.readInt() != 0) Installment.CREATOR.createFromParcel(parcel) else null,
        recalculatedMaxInstallment = parcel.readLong(),
        allInstallmentConditionsEmpty = parcel.readInt() != 0,
        maxInstallments = if (parcel.readInt() != 0) parcel.readLong() else null,
        installments = if (parcel.readInt() != 0) {
            // When the flag is 1, the list size comes next, followed by that many Installment
            // records in order. An empty list round-trips as an empty list (flag 1, size 0), which
            // stays distinct from null (flag 0).
            val installmentSize = parcel.readInt()
            val tempList = mutableListOf<Installment>()
            repeat(installmentSize) {
                tempList.add(Installment.CREATOR.createFromParcel(parcel))
            }
            tempList
        } else null,
        coBrand = if (parcel.readInt() != 0) CoBrandType.valueOf(
            parcel.readString()!!
        ) else null,
        cashbackAmountValue = if (parcel.readInt() != 0) parcel.readLong() else null,
        brand = parcel.readString()
    )

    // Método obrigatório para a interface Parcelable

    override fun describeContents(): Int = 0

    // Escreve os dados no Parcel
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, amount = 1500 writes 1 then 1500, while a null amount writes only 0, so the
        // reader skips its readLong.
        parcel.writeInt(if (amount != null) 1 else 0)
        amount?.let { parcel.writeLong(it) }
        parcel.writeInt(if (bestConditionInstallment != null) 1 else 0)
        // The nested Installment writes its own fields inline, and the constructor reads it back
        // with Installment.CREATOR at the same position.
        bestConditionInstallment?.writeToParcel(parcel, 0)
        // This field is non-null and gets no presence flag, so the constructor reads it directly.
        parcel.writeLong(recalculatedMaxInstallment)
        // The boolean is stored as an int, 1 for true and 0 for false, and read back with != 0.
        parcel.writeInt(if (allInstallmentConditionsEmpty) 1 else 0)
        parcel.writeInt(if (maxInstallments != null) 1 else 0)
        maxInstallments?.let { parcel.writeLong(it) }
        parcel.writeInt(if (installments != null) 1 else 0)
        installments?.let {
            parcel.writeInt(it.size)
            it.forEach { installment ->
                installment.writeToParcel(parcel, 0)
            }
        }
        parcel.writeInt(if (coBrand != null) 1 else 0)
        // The enum is stored by its name and restored with valueOf. A parcel holding a name that
        // is not a CoBrandType constant makes valueOf throw.
        coBrand?.let { parcel.writeString(it.name) }
        parcel.writeInt(if (cashbackAmountValue != null) 1 else 0)
        cashbackAmountValue?.let { parcel.writeLong(it) }
        // This field needs no flag, because writeString accepts null and readString returns it
        // unchanged.
        parcel.writeString(brand)
    }

    // CREATOR para criar a classe a partir do Parcel
    companion object CREATOR : Parcelable.Creator<PaymentCondition> {
        override fun createFromParcel(parcel: Parcel): PaymentCondition {
            return PaymentCondition(parcel)
        }

        /**
         * The array starts filled with nulls, as the Parcelable array contract expects.
         */
        override fun newArray(size: Int): Array<PaymentCondition?> {
            return arrayOfNulls(size)
        }
    }
}
