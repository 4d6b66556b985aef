/*
 * Carries one flat set of nullable attributes that Gson fills from JSON and that travels between
 * Android components inside a Parcel. Each constructor parameter maps to a JSON key through
 * @SerializedName, and any key the JSON lacks is left null. To send an instance, writeToParcel
 * writes the fields in one fixed order. To rebuild it, CREATOR hands the Parcel to the secondary
 * constructor, which reads the fields back in that same order. The two sequences must stay in step
 * value for value, because a Parcel holds no field names and one missing or extra read shifts
 * every value after it.
 */
package com.norvavik.amedigital.model

import android.os.Parcel
import android.os.Parcelable
import com.norvavik.amedigital.model.bank.Bank
import com.norvavik.amedigital.model.clickbus.ClickBusAttributeTrip
import com.norvavik.amedigital.model.enums.HelpieStatus
import com.norvavik.amedigital.model.ingresse.IngresseEventTicketsDetail
import com.norvavik.amedigital.model.phonecredits.Carrier
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so one instance can hold any subset of the groups below and leave
 * the rest null. The Kotlin name itens differs from its JSON key "items", so rename only the
 * Kotlin side. paymentConditions is the only var and can be replaced after parsing. As a data
 * class, equals, hashCode and copy cover all parameters, including the nested objects and lists.
 */
data class Attributes(

        @SerializedName("externalOrder")
        val externalOrder: Order?,
        @SerializedName("cashbackAmountValue")
        val cashbackAmountValue: Long?,
        @SerializedName("deliveryAddress")
        val deliveryAddress: String?,
        @SerializedName("items")
        val itens: List<Item>?,
        @SerializedName("paymentConditions")
        var paymentConditions: List<PaymentCondition>?,

        @SerializedName("bank")
        val bank: Bank?,
        @SerializedName("agency")
        val agency: String?,
        @SerializedName("accountNumber")
        val accountNumber: String?,
        @SerializedName("destinationAgency")
        val destinationAgency: String?,
        @SerializedName("destinationAccount")
        val destinationAccount: String?,
        @SerializedName("destinationAccountHolder")
        val destinationAccountHolder: String?,
        @SerializedName("destinationAccountHolderDocument")
        val destinationAccountHolderDocument: String?,

        @SerializedName("phoneNumber")
        val phoneNumber: String?,
        @SerializedName("bankSlip")
        val bankSlip: String?,
        @SerializedName("dateQueue")
        val dateQueue: String?,
        @SerializedName("carrier")
        val carrier: Carrier?,
        @SerializedName("transactionId")
        val transactionId: String?,

        @SerializedName("pdfUrl")
        val pdfUrl: String?,
        @SerializedName("line")
        val lineBarCode: String?,
        @SerializedName("dueDate")
        val dueDate: String?,
        @SerializedName("barcodeUrl")
        val barcodeUrl: String?,

        @SerializedName("annualEcdRate")
        val annualEcdRate: Double?,
        @SerializedName("annualInterestRate")
        val annualInterestRate: Double?,
        @SerializedName("fee")
        val fee: Long?,
        @SerializedName("installmentValue")
        val installmentValue: Long?,
        @SerializedName("installmentsDueDay")
        val installmentsDueDay: Int?,
        @SerializedName("loanDate")
        val loanDate: String?,
        @SerializedName("loanValue")
        val loanValue: Long?,
        @SerializedName("monthlyEcdRate")
        val monthlyEcdRate: Double?,
        @SerializedName("monthlyInterestRate")
        val monthlyInterestRate: Double?,
        @SerializedName("numberOfInstallments")
        val numberOfInstallments: Int?,
        @SerializedName("onetimeFineRate")
        val onetimeFineRate: Double?,
        @SerializedName("taxes")
        val taxes: Int?,

        @SerializedName("cardId")
        val cardId: String?,
        @SerializedName("amountCents")
        val amountCents: Long?,

        @SerializedName("type")
        val type: String?,
        @SerializedName("quantity")
        val quantity: Int?,
        @SerializedName("productName")
        val productName: String?,

        @SerializedName("city")
        val city: String?,
        @SerializedName("voucherCode")
        val voucherCode: String?,
        @SerializedName("voucherType")
        val voucherType: String?,
        @SerializedName("voucherTotalAmount")
        val voucherTotalAmount: Long?,
        @SerializedName("voucherQuantity")
        val voucherQuantity: Int?,
        @SerializedName("voucherValue")
        val voucherValue: Long?,
        @SerializedName("voucherStatus")
        val voucherStatus: String?,
        @SerializedName("voucherCreatedAt")
        val voucherCreatedAt: String?,
        @SerializedName("egiftCardNumber")
        val egiftCardNumber: String?,
        @SerializedName("egiftPinCode")
        val egiftPinCode: String?,
        @SerializedName("egiftCardName")
        val egiftCardName: String?,
        @SerializedName("egiftTermsAndConditions")
        val egiftTermsAndConditions: String?,
        @SerializedName("egiftRedeemURL")
        val egiftRedeemURL: String?,
        @SerializedName("egiftCardCategory")
        val egiftCardCategory: String?,

        @SerializedName("helpieAddress")
        val helpieAddress: String?,
        @SerializedName("helpieDescription")
        val helpieDescription: String?,
        @SerializedName("helpieSubject")
        val helpieSubject: String?,
        @SerializedName("helpieStatus")
        val helpieStatus: String?,
        @SerializedName("helpieHelper")
        val helpieHelper: String?,
        @SerializedName("helpieHelperPhone")
        val helpieHelperPhone: String?,
        @SerializedName("helpieScheduledDate")
        val helpieScheduledDate: String?,
        @SerializedName("helpieSkill")
        val helpieSkill: String?,
        @SerializedName("helpieHourAmount")
        val helpieHourAmount: String?,
        @SerializedName("helpieStatusEnum")
        val helpieStatusEnum: HelpieStatus?,

        @SerializedName("eventsTickets")
        val eventsTickets: IngresseEventTicketsDetail?,

        @SerializedName("clickBusReturn")
        val clickBusReturn: ClickBusAttributeTrip?,
        @SerializedName("clickBusDeparture")
        val clickBusDeparture: ClickBusAttributeTrip?,
): Parcelable {
    // Nullable values and lists are preceded by a presence flag (1 or 0); lists then carry their size.
    constructor(parcel: Parcel) : this(
            parcel.readParcelable<Order>(Order::class.java.classLoader),
            parcel.readInt().let { if (it != 0) parcel.readLong() else null },
            parcel.readString(),
            parcel.readInt().let { if (it != 0) parcel.readInt().let { size -> ArrayList<Item>().apply { (1..size).forEach{ add(parcel.readParcelable<Item>(Attributes::class.java.classLoader)  as Item)}} } else null },
            parcel.readInt().let { if (it != 0) parcel.readInt().let { size -> ArrayList<PaymentCondition>().apply { (1..size).forEach{ add(PaymentCondition.CREATOR.createFromParcel(parcel) as PaymentCondition)}} } else null },
            parcel.readParcelable<Bank>(Bank::class.java.classLoader),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let { if (it != 0) Carrier.CREATOR.createFromParcel(parcel) as Carrier else null },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let { if (it != 0) parcel.readDouble() else null },
            parcel.readInt().let { if (it != 0) parcel.readDouble() else null },
            parcel.readInt().let { if (it != 0) parcel.readLong() else null },
            parcel.readInt().let { if (it != 0) parcel.readLong() else null },
            parcel.readInt().let { if (it != 0) parcel.readInt() else null },
            parcel.readString(),
            parcel.readInt().let { if (it != 0) parcel.readLong() else null },
            parcel.readInt().let { if (it != 0) parcel.readDouble() else null },
            parcel.readInt().let { if (it != 0) parcel.readDouble() else null },
            parcel.readInt().let { if (it != 0) parcel.readInt() else null },
            parcel.readInt().let { if (it != 0) parcel.readDouble() else null },
            parcel.readInt().let { if (it != 0) parcel.readInt() else null },
            parcel.readString(),
            parcel.readInt().let { if (it != 0) parcel.readLong() else null },
            parcel.readString(),
            parcel.readInt().let { if (it != 0) parcel.readInt() else null },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let { if (it != 0) parcel.readLong() else null },
            parcel.readInt().let { if (it != 0) parcel.readInt() else null },
            parcel.readInt().let { if (it != 0) parcel.readLong() else null },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let { if (it != 0) HelpieStatus.valueOf(parcel.readString()!!) else null },
            parcel.readParcelable<IngresseEventTicketsDetail>(IngresseEventTicketsDetail::class.java.classLoader),
            parcel.readInt().let { if (it != 0) ClickBusAttributeTrip.CREATOR.createFromParcel(parcel) as ClickBusAttributeTrip else null },
            parcel.readInt().let { if (it != 0) ClickBusAttributeTrip.CREATOR.createFromParcel(parcel) as ClickBusAttributeTrip else null },
    ) {
    }

    // Returns 0, the value that tells Android that none of the written contents are file
    // descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Writes every property in the exact order the secondary constructor reads them. A new
    // property must go at the same position in both places, with the same encoding. Nullable
    // numbers, lists, the enum and objects written through their own writeToParcel each get a
    // leading presence flag. Strings and values written with writeParcelable record null by
    // themselves and need no flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable stores the class name and then the contents, or a null marker, so
        // readParcelable in the constructor can return null directly without a separate flag.
        parcel.writeParcelable(externalOrder, flags)
        // Presence-flag pattern: for 1500 this writes int 1 and then long 1500; for null it writes
        // only int 0, and the reader skips the readLong.
        parcel.writeInt(cashbackAmountValue.let { if (it != null) 1 else 0 }); cashbackAmountValue?.let { parcel.writeLong(it) }
        parcel.writeString(deliveryAddress)
        // Writes flag, size, then each item through writeParcelable. A list of two writes 1, 2,
        // item, item. An empty list writes 1, 0, and the reader's range 1..0 adds nothing, so it
        // comes back as an empty list rather than null.
        parcel.writeInt(itens.let { if (it != null) 1 else 0 }); itens?.let { parcel.writeInt(it.size); it.forEach(  { item -> parcel.writeParcelable(item, flags) } ) }
        // Each condition is written by its own writeToParcel, without a class name, so the reader
        // must call PaymentCondition.CREATOR directly. This path and the items path are not
        // interchangeable.
        parcel.writeInt(paymentConditions.let { if (it != null) 1 else 0 }); paymentConditions?.let { parcel.writeInt(it.size); it.forEach{ paymentCondition -> paymentCondition.writeToParcel(parcel, 0) } }
        // Uses writeParcelable like externalOrder, so a null bank needs no flag of its own.
        parcel.writeParcelable(bank, flags)
        // The nine strings from agency through dateQueue follow in this order; writeString handles
        // null values itself.
        parcel.writeString(agency)
        parcel.writeString(accountNumber)
        parcel.writeString(destinationAgency)
        parcel.writeString(destinationAccount)
        parcel.writeString(destinationAccountHolder)
        parcel.writeString(destinationAccountHolderDocument)
        parcel.writeString(phoneNumber)
        parcel.writeString(bankSlip)
        parcel.writeString(dateQueue)
        // carrier gets a flag because its contents are written directly, and the reader picks
        // Carrier.CREATOR only when the flag is non-zero.
        parcel.writeInt(carrier.let { if (it != null) 1 else 0 }); carrier?.writeToParcel(parcel, 0)
        // The next five strings run from transactionId to barcodeUrl.
        parcel.writeString(transactionId)
        parcel.writeString(pdfUrl)
        parcel.writeString(lineBarCode)
        parcel.writeString(dueDate)
        parcel.writeString(barcodeUrl)
        // The loan block mixes doubles, longs and ints, each behind its own flag. The reader calls
        // readDouble, readLong or readInt to match each one, so changing a property's type means
        // changing the matching read as well.
        parcel.writeInt(annualEcdRate.let { if (it != null) 1 else 0 }); annualEcdRate?.let { parcel.writeDouble(it) }
        parcel.writeInt(annualInterestRate.let { if (it != null) 1 else 0 }); annualInterestRate?.let { parcel.writeDouble(it) }
        parcel.writeInt(fee.let { if (it != null) 1 else 0 }); fee?.let { parcel.writeLong(it) }
        parcel.writeInt(installmentValue.let { if (it != null) 1 else 0 }); installmentValue?.let { parcel.writeLong(it) }
        parcel.writeInt(installmentsDueDay.let { if (it != null) 1 else 0 }); installmentsDueDay?.let { parcel.writeInt(it) }
        // loanDate is a plain string that sits between the flagged installmentsDueDay and
        // loanValue, and it must keep that position.
        parcel.writeString(loanDate)
        parcel.writeInt(loanValue.let { if (it != null) 1 else 0 }); loanValue?.let { parcel.writeLong(it) }
        parcel.writeInt(monthlyEcdRate.let { if (it != null) 1 else 0 }); monthlyEcdRate?.let { parcel.writeDouble(it) }
        parcel.writeInt(monthlyInterestRate.let { if (it != null) 1 else 0 }); monthlyInterestRate?.let { parcel.writeDouble(it) }
        parcel.writeInt(numberOfInstallments.let { if (it != null) 1 else 0 }); numberOfInstallments?.let { parcel.writeInt(it) }
        parcel.writeInt(onetimeFineRate.let { if (it != null) 1 else 0 }); onetimeFineRate?.let { parcel.writeDouble(it) }
        parcel.writeInt(taxes.let { if (it != null) 1 else 0 }); taxes?.let { parcel.writeInt(it) }
        // cardId is a plain string; the flagged amountCents after it is read back as a long.
        parcel.writeString(cardId)
        parcel.writeInt(amountCents.let { if (it != null) 1 else 0 }); amountCents?.let { parcel.writeLong(it) }
        parcel.writeString(type)
        // quantity is a flagged int placed between the plain strings type and productName.
        parcel.writeInt(quantity.let { if (it != null) 1 else 0 }); quantity?.let { parcel.writeInt(it) }
        parcel.writeString(productName)
        // Three plain strings, city through voucherType, come before the flagged voucher amounts.
        parcel.writeString(city)
        parcel.writeString(voucherCode)
        parcel.writeString(voucherType)
        // The order is total amount as long, quantity as int, then value as long, matching the
        // reader's long, int, long.
        parcel.writeInt(voucherTotalAmount.let { if (it != null) 1 else 0 }); voucherTotalAmount?.let { parcel.writeLong(it) }
        parcel.writeInt(voucherQuantity.let { if (it != null) 1 else 0 }); voucherQuantity?.let { parcel.writeInt(it) }
        parcel.writeInt(voucherValue.let { if (it != null) 1 else 0 }); voucherValue?.let { parcel.writeLong(it) }
        // Seventeen plain strings follow, from voucherStatus through helpieHourAmount, with no
        // flags.
        parcel.writeString(voucherStatus)
        parcel.writeString(voucherCreatedAt)
        parcel.writeString(egiftCardNumber)
        parcel.writeString(egiftPinCode)
        parcel.writeString(egiftCardName)
        parcel.writeString(egiftTermsAndConditions)
        parcel.writeString(egiftRedeemURL)
        parcel.writeString(egiftCardCategory)
        parcel.writeString(helpieAddress)
        parcel.writeString(helpieDescription)
        parcel.writeString(helpieSubject)
        // The helpieStatus string is written here, separately from helpieStatusEnum further down,
        // and the two are not derived from each other.
        parcel.writeString(helpieStatus)
        parcel.writeString(helpieHelper)
        parcel.writeString(helpieHelperPhone)
        parcel.writeString(helpieScheduledDate)
        parcel.writeString(helpieSkill)
        parcel.writeString(helpieHourAmount)
        // The enum travels by its constant name, and the reader rebuilds it with
        // HelpieStatus.valueOf. Renaming a constant therefore breaks reading of any parcel written
        // with the old name, because valueOf throws on an unknown name.
        parcel.writeInt(helpieStatusEnum.let { if (it != null) 1 else 0 }); helpieStatusEnum?.let { parcel.writeString(it.name) }
        // eventsTickets goes through writeParcelable, so null is recorded without a separate flag.
        parcel.writeParcelable(eventsTickets, flags)
        // Return is written before departure, and the reader fills the constructor parameters in
        // that same order. Swapping these two lines without swapping the reads would exchange the
        // two trips.
        parcel.writeInt(clickBusReturn.let { if (it != null) 1 else 0 }); clickBusReturn?.writeToParcel(parcel, 0)
        parcel.writeInt(clickBusDeparture.let { if (it != null) 1 else 0 }); clickBusDeparture?.writeToParcel(parcel, 0)
}

    // Android's Parcelable machinery looks up a static field named CREATOR, and naming the
    // companion CREATOR supplies that field.
    companion object CREATOR : Parcelable.Creator<Attributes> {
    override fun createFromParcel(parcel: Parcel): Attributes {
        // Delegates to the secondary constructor, which consumes the Parcel in the order
        // writeToParcel produced it.
        return Attributes(parcel)
    }

    override fun newArray(size: Int): Array<Attributes?> {
        // Returns an array of the requested size filled with nulls, as Parcelable.Creator
        // requires.
        return arrayOfNulls(size)
    }
}
}
