/*
 * Gson-serialized request body carrying an amount, a bank code and an installment day under
 * same-named JSON keys.
 */
package com.norvavik.amedigital.model

import com.google.gson.annotations.SerializedName

data class LoanSimulateRequest(

        @SerializedName("amount")
        val amount: Long,
        @SerializedName("bankCode")
        val bankCode: String,
        @SerializedName("installmentDay")
        val installmentDay: Int
)
