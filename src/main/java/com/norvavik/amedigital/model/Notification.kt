package com.norvavik.amedigital.model

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * An inbox message as the notification central lists it and the detail screen shows it.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class Notification(
    val id: String?,
    @SerializedName("deeplink")
    val deeplink: String?,
    val title: String?,
    val date: String?,
    val image: String?,
    @SerializedName("buttonLink")
    val buttonLink: String?,
    @SerializedName("buttonText")
    val buttonText: String?,
    @SerializedName("smallText")
    val smallText: String?,
    @SerializedName("bigText")
    val bigText: String?,
    val icon: String?,
    val read: Boolean
) : Parcelable
