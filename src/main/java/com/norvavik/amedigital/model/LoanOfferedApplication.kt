/*
 * Holds a loan application with its limits, interest rate and offers, read from the JSON keys
 * named by SerializedName; every field is nullable, so a missing key leaves it null.
 */
package com.norvavik.amedigital.model

import com.google.gson.annotations.SerializedName

data class LoanOfferedApplication @JvmOverloads constructor(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("desiredPrincipal") val desiredPrincipal: Long? = null,
    @SerializedName("installmentDueDay") val installmentDueDay: Int? = null,
    @SerializedName("maxInstallmentValue") val maxInstallmentValue: Int? = null,
    @SerializedName("maxTerm") val maxTerm: Int? = null,
    @SerializedName("maxTotalValue") val maxTotalValue: Long? = null,
    @SerializedName("minInstallmentValue") val minInstallmentValue: Int? = null,
    @SerializedName("minTotalValue") val minTotalValue: Long? = null,
    @SerializedName("monthlyInterestRate") val monthlyInterestRate: Double? = null,
    @SerializedName("offers") val offers: List<LoanOffer>? = null,
    var status: STATUS = STATUS.SUCCESS
) {
    /**
     * Unlike the other fields, status is a var without SerializedName; it starts as SUCCESS and
     * can be switched to NOT_FOUND afterwards.
     */
    enum class STATUS {
        SUCCESS, NOT_FOUND
    }
}
