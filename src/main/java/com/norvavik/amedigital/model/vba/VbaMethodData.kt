package com.norvavik.amedigital.model.vba

import android.os.Parcelable

import d.g.c.a.c_2
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VbaMethodData(
    @field:c_2("method") val method: String?
):Parcelable
