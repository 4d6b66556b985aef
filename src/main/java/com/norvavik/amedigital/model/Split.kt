package com.norvavik.amedigital.model

import android.annotation.SuppressLint
import android.os.Parcelable
import com.norvavik.amedigital.model.enums.CashType
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * One part of a transaction's payment: the amount a single means of payment carries. Card parts
 * also carry the card's id, CVV, expiry and status; grossAmountInCents is the amount before fees.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class Split(
    @SerializedName("cardId")
    val token: String?,
    val amount: Long,
    val installments: Int?,
    val cvv: String?,
    @SerializedName("expDate")
    val expDate: String?,
    @SerializedName("cashType")
    val cashType: CashType?,
    val status: String?,
    @SerializedName("cardMasked")
    val cardMasked: String?,
    val rule: TransactionRule?,
    val description: String?,
    @SerializedName("grossAmountInCents")
    val grossAmountInCents: Long?
) : Parcelable
