/*
 * Request carrying an app id and secret under the Gson keys appId and appSecret.
 */
package com.norvavik.amedigital.model

import com.google.gson.annotations.SerializedName

data class PreRegisterRequest(
    @SerializedName("appId")
    val appId: String,
    @SerializedName("appSecret")
    val appSecret: String
)
