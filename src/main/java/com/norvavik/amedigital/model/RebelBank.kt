/*
 * Carries bank account details that Gson reads and writes as JSON.
 */
package com.norvavik.amedigital.model

import com.google.gson.annotations.SerializedName

/**
 * Each field is a String, so numeric parts such as branch keep any leading zeros.
 */
data class RebelBank(
    @SerializedName("account")
    val account: String,
    @SerializedName("accountDigit")
    val accountDigit: String,
    @SerializedName("accountType")
    val accountType: String,
    @SerializedName("branch")
    val branch: String,
    @SerializedName("code")
    val code: String
)
