package com.norvavik.amedigital.model.bioaccess.request

import android.os.Parcelable
import d.g.c.a.c_2
import kotlinx.android.parcel.Parcelize

/**
 * The property is named imageBase64, but its c_2 key is userSelfie.
 */
@Parcelize
data class BioAccessVbaSelfieRequest(
    @c_2("userSelfie")
    var imageBase64: String
) : Parcelable
