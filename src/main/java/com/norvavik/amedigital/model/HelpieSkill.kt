/*
 * Describes a skill by id and name with its hour-bucket prices; @Parcelize generates the parcel
 * code.
 */
package com.norvavik.amedigital.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HelpieSkill(
        @SerializedName("id") val id: Long,
        @SerializedName("name") val name: String,
        @SerializedName("pricesByHour") val pricesByHour: List<HelpiePriceHour>
) : Parcelable
