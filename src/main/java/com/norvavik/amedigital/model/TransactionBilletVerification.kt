package com.norvavik.amedigital.model

import com.google.gson.annotations.SerializedName

/**
 * What the backend reads from a billet's digitable line before it is paid.
 */
data class TransactionBilletVerification(
    @SerializedName("transactionId")
    val transactionId: String?,
    @SerializedName("amountInCents")
    val amountInCents: Long?,
    @SerializedName("dueDate")
    val dueDate: String?
)
