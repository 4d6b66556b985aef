package com.norvavik.amedigital.model.bioaccess.response

import com.norvavik.amedigital.model.bioaccess.DocumentStatusType
import com.google.gson.annotations.SerializedName

/**
 * cpfcnpj has no SerializedName key and no default. The other two default to null.
 */
data class BioAccessProcessResponse(
    var cpfcnpj: String,
    @SerializedName("processId")
    var processId: String? = null,
    @SerializedName("statusType")
    var statusType: DocumentStatusType? = null
)
