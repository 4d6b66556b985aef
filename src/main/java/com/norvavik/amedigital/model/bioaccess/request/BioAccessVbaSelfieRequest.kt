package com.norvavik.amedigital.model.bioaccess.request

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The property is named imageBase64, but its SerializedName key is userSelfie.
 */
@Parcelize
data class BioAccessVbaSelfieRequest(
    @SerializedName("userSelfie")
    var imageBase64: String
) : Parcelable
