/*
 * Holds the "transactionId" string that Gson reads from a JSON response.
 */
package com.norvavik.amedigital.model.response

import com.google.gson.annotations.SerializedName

data class TransactionIdResponse(
    @SerializedName("transactionId") val transactionId: String
)
