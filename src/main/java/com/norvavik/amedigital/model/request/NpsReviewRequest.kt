/*
 * A review that needs an origin and a score, while comment, systemVersion and device default to
 * empty strings.
 */
package com.norvavik.amedigital.model.request

import com.google.gson.annotations.SerializedName

data class NpsReviewRequest(
    var origin: String,
    var score: Int,
    var comment: String? = "",
    @SerializedName("systemVersion")
    var systemVersion: String? = "",
    var device: String? = ""
)
