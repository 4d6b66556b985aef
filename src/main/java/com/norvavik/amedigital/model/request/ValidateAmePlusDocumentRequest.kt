/*
 * Request body that sends one document string under the JSON key cpfCnpj.
 */
package com.norvavik.amedigital.model.request

import com.google.gson.annotations.SerializedName

data class ValidateAmePlusDocumentRequest (
    @SerializedName("cpfCnpj")
    val cpfCnpj: String

)
