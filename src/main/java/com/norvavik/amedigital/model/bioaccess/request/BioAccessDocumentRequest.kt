package com.norvavik.amedigital.model.bioaccess.request

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes all five properties. processId carries Expose with deserialize = false, not a SerializedName
 * key.
 */
@Parcelize
data class BioAccessDocumentRequest(
    @SerializedName("imageBase64")
    var imageBase64: String,
    @Expose(deserialize = false)
    var processId: String,
    @SerializedName("statusType")
    var statusType: String,
    @SerializedName("documentType")
    var documentType: String,
    @SerializedName("customDocumentId")
    var customDocumentId: String
) : Parcelable
