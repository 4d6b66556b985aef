package com.norvavik.amedigital.model.bank

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * A bank of the bank list: its code, name and logo.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class Bank(
    val code: String,
    val name: String,
    @SerializedName("urlImage")
    val imgLocation: String?
) : Parcelable
