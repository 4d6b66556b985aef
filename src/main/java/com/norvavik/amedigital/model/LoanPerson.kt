/*
 * Holds applicant identity and income details, all required and non-null, under the JSON keys
 * given in SerializedName.
 */
package com.norvavik.amedigital.model

import com.google.gson.annotations.SerializedName

data class LoanPerson(
    @SerializedName("idNumber") val idNumber: String,
    @SerializedName("idIssuer") val idIssuer: String,
    @SerializedName("idIssuedState") val idIssuedState: String,
    @SerializedName("motherName") val motherName: String,
    @SerializedName("incomeAmount") val incomeAmount: Long,
    @SerializedName("employmentStatus") val employmentStatus: String
)
