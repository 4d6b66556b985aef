/*
 * Wraps an order hash that Gson writes under key orderHash.
 */
package com.norvavik.amedigital.model

import com.google.gson.annotations.SerializedName

data class ShareLinkRequest(
    @SerializedName("orderHash")
    val orderHash: String
)
