package com.norvavik.amedigital.model.bioaccess.response

import android.os.Parcelable
import d.g.c.a.c_2
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes processId and customDocumentId through a Parcel, both non-null.
 */
@Parcelize
data class BioAccessSelfieResponse(
        @c_2("processId")
        var processId: String,
        @c_2("customDocumentId")
        var customDocumentId: String
): Parcelable
