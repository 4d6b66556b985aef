package com.norvavik.amedigital.model

import com.google.gson.annotations.SerializedName

/**
 * The address a CEP lookup returns. Fields the lookup does not know stay null.
 */
data class ZipcodeAddress(
    @SerializedName("zipCode")
    val zipCode: String?,
    val address: String?,
    val number: String?,
    val district: String?,
    val neighborhood: String?,
    @SerializedName("additionalInfo")
    val additionalInfo: String?,
    val city: String?,
    val state: String?
)
