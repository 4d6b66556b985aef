package com.norvavik.amedigital.model.bioaccess.response

import d.g.c.a.c_2

/**
 * Both fields are non-null String types with no default values.
 */
data class BioAccessApprovalResponse(
    @c_2("processId")
    var processId: String,
    @c_2("statusType")
    var statusType: String
)
