package com.norvavik.amedigital.model.bioaccess.request

import android.os.Parcelable
import d.g.c.a.c_2
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize builds the Parcel code from this single constructor property.
 */
@Parcelize
data class BioAccessSelfieRequest(
        @c_2("imageBase64")
        var imageBase64: String

) : Parcelable
