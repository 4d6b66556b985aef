/*
 * Gson maps a refund payload onto six nullable fields, so any key missing from the JSON leaves its
 * property null.
 */
package com.norvavik.amedigital.model.response

import com.norvavik.amedigital.model.enums.TransactionStatus

import com.google.gson.annotations.SerializedName

/**
 * Both timestamps stay raw strings and amount stays a Long, and nothing here parses or checks
 * them.
 */
data class RefundResponse(
        @SerializedName("refundId")
        val refundId: String?,

        @SerializedName("operationId")
        val operationId: String?,

        @SerializedName("amount")
        val amount: Long?,

        @SerializedName("status")
        val status: TransactionStatus?,

        @SerializedName("createdAt")
        val createdAt: String?,

        @SerializedName("refundedAt")
        val refundedAt: String?
)
