/*
 * Gson reads a registration reply into this: client id, secret, and scope as a list rather than a
 * string.
 */
package com.norvavik.amedigital.model

import com.google.gson.annotations.SerializedName

data class RegisterResponse(
    @SerializedName("client_id")
    val clientId: String,

    @SerializedName("client_secret")
    val clientSecret: String,

    @SerializedName("scope")
    val scope: List<String>
)
