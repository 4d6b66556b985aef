/*
 * Gson model reading processId and statusType, both kept as plain non-null Strings.
 */
package com.norvavik.amedigital.model.bioaccess.response

import com.google.gson.annotations.SerializedName

data class BioAccessApprovalResponse(
    @SerializedName("processId")
    var processId: String,
    @SerializedName("statusType")
    var statusType: String
)
