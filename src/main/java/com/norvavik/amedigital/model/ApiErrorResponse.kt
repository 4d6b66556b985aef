/*
 * Gson shape of an API error body, with error_description mapped to errorDescription.
 */
package com.norvavik.amedigital.model

import com.google.gson.annotations.SerializedName

data class ApiErrorResponse(
    val error: String?,
    @SerializedName("error_description")
    val errorDescription: String?
)
