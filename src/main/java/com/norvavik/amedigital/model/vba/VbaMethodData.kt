/*
 * Parcelable model, mapped by Gson, that holds one nullable string read from the JSON key
 * "method".
 */
package com.norvavik.amedigital.model.vba

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VbaMethodData(
    @field:SerializedName("method") val method: String?
):Parcelable
