/*
 * Parcelable model holding one base64 image, which Gson writes under the key imageBase64.
 */
package com.norvavik.amedigital.model.bioaccess.request

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BioAccessSelfieRequest(
        @SerializedName("imageBase64")
        var imageBase64: String

) : Parcelable
