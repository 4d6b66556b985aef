/*
 * Gson reads a numeric "code" and a "detail" object of type ValidateAmePlusType.
 */
package com.norvavik.amedigital.model.response

import com.google.gson.annotations.SerializedName

data class ValidateAmePlusDocumentResponse (
    @SerializedName("code")
    val code: Int,
    @SerializedName("detail")
    val detail: ValidateAmePlusType
)
