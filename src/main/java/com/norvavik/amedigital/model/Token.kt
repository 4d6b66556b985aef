package com.norvavik.amedigital.model

import com.google.gson.annotations.SerializedName

/**
 * The session's OAuth token pair, as the token endpoints send it and as it is kept in Hawk.
 */
data class Token(
    @SerializedName("access_token")
    val accessToken: String?,
    @SerializedName("refresh_token")
    val refreshToken: String?
)
