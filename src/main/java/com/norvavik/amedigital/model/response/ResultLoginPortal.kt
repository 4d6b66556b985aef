/*
 * Gson maps the access_token JSON key onto the camel-case accessToken property.
 */
package com.norvavik.amedigital.model.response

import com.google.gson.annotations.SerializedName

data class ResultLoginPortal(
    @SerializedName("channelId")
    val channelId: String,
    @SerializedName("access_token")
    val accessToken: String
) {
    companion object { const val SUCCESS_CREATED = "success_created" }
}
