/*
 * Carries the income and employment status a loan simulation needs.
 */
package com.norvavik.amedigital.model

import com.google.gson.annotations.SerializedName

data class LoanPersonSimulate(
    @SerializedName("income") val income: Long,
    @SerializedName("employmentStatus") val employmentStatus: String
)
