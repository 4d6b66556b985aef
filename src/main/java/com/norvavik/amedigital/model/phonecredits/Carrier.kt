package com.norvavik.amedigital.model.phonecredits

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code, so the lint warning about a missing CREATOR is
 * suppressed. imgLocation is read from "urlImage" and may be null.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class Carrier(
        @SerializedName("id")
        val id : Int,
        @SerializedName("name")
        val name : String,
        @SerializedName("urlImage")
        val imgLocation: String?
):Parcelable
