package com.norvavik.amedigital.model

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The store order a purchase belongs to; deepLink opens it in the store's app, url on the web.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class Order(
    val id: String?,
    @SerializedName("deepLink")
    val deepLink: String?,
    val url: String?
) : Parcelable
