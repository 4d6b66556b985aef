package com.norvavik.amedigital.model

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A physical store of the map and list. Parcelize writes it into the list fragment's arguments.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class Store(
    val name: String,
    val address: String,
    val neighborhood: String,
    val city: String,
    val state: String,
    val category: String?,
    val distance: String?,
    val latitude: Double,
    val longitude: Double
) : Parcelable
