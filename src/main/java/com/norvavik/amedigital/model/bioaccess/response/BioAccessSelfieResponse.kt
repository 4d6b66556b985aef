/*
 * Parcelable model read by Gson from processId and customDocumentId; Parcelize writes both, so it
 * can travel in a Bundle or Intent.
 */
package com.norvavik.amedigital.model.bioaccess.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BioAccessSelfieResponse(
        @SerializedName("processId")
        var processId: String,
        @SerializedName("customDocumentId")
        var customDocumentId: String
): Parcelable
