package com.norvavik.amedigital.model.bioaccess.response

import com.norvavik.amedigital.model.bioaccess.DocumentStatusType
import d.g.c.a.c_2

/**
 * cpfcnpj has no c_2 key and no default. The other two default to null.
 */
data class BioAccessProcessResponse(
    var cpfcnpj: String,
    @c_2("processId")
    var processId: String? = null,
    @c_2("statusType")
    var statusType: DocumentStatusType? = null
)
