package com.norvavik.amedigital.model.bioaccess.request

import android.os.Parcelable
import d.g.c.a.a_2
import d.g.c.a.c_2
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes all five properties. processId carries a_2 with deserialize = false, not a c_2
 * key.
 */
@Parcelize
data class BioAccessDocumentRequest(
    @c_2("imageBase64")
    var imageBase64: String,
    @a_2(deserialize = false)
    var processId: String,
    @c_2("statusType")
    var statusType: String,
    @c_2("documentType")
    var documentType: String,
    @c_2("customDocumentId")
    var customDocumentId: String
) : Parcelable
