/*
 * Holds two strings that Gson reads from the url and pdfUrl keys.
 */
package com.norvavik.amedigital.model.response

import com.google.gson.annotations.SerializedName

data class ShareLinkResponse(
    @SerializedName("url")
    val url: String,

    @SerializedName("pdfUrl")
    val pdfUrl: String
)
