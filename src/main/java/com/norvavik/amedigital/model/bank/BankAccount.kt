package com.norvavik.amedigital.model.bank

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The user's bank account. bank holds the bank's code; id is null until the account is saved.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class BankAccount(
    val bank: String?,
    val agency: String?,
    val account: String?,
    @SerializedName("accountDigit")
    val accountDigit: String?,
    val id: String?,
    @SerializedName("bankAccountType")
    val bankAccountType: BankAccountType?
) : Parcelable
