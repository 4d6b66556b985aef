/*
 * Response holding an access token and its type, mapped from access_token and token_type.
 */
package com.norvavik.amedigital.model

import com.google.gson.annotations.SerializedName

data class PreRegisterResponse(
    @SerializedName("access_token")
    var accessToken: String,
    @SerializedName("token_type")
    var tokenType: String)
