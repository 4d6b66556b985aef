/*
 * Gson fills this data class from a transport payment JSON object, with one property for each key
 * named in @SerializedName. Every field is nullable, so a key missing from the JSON leaves that
 * property null instead of failing the parse.
 */
package com.norvavik.amedigital.model.response

import com.google.gson.annotations.SerializedName

data class TransportPaymentResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("walletId") val walletId: String?,
    @SerializedName("cityId") val cityId: String?,
    @SerializedName("cardId") val cardId: String?,
    @SerializedName("amountCents") val amountCents: Long?,
    @SerializedName("modalType") val modalType: String?,
    @SerializedName("cittapagId") val cittapagId: String?,
    @SerializedName("productCode")val productCode: Long?,
    @SerializedName("createdAt") val createdAt: String?,
    @SerializedName("updatedAt") val updatedAt: String?,
    @SerializedName("quantity") val quantity: String?,
)
