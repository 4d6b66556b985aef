/*
 * Represents one loan offer that Gson reads from or writes to JSON. Each property is bound to its
 * JSON key through a field-level SerializedName annotation. Money amounts are Longs, rates are
 * Doubles, and loanDate stays a raw String.
 */
package com.norvavik.amedigital.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is required and has no default, so Kotlin callers must supply all thirteen values
 * to build an offer.
 */
data class LoanOffer(
    @field:SerializedName("annualEcdRate")
    val annualEcdRate: Double,
    @field:SerializedName("annualInterestRate")
    val annualInterestRate: Double,
    @field:SerializedName("fee")
    val fee: Long,
    @field:SerializedName("installmentValue")
    val installmentValue: Long,
    @field:SerializedName("installmentsDueDay")
    val installmentsDueDay: Int,
    @field:SerializedName("loanDate")
    val loanDate: String,
    @field:SerializedName("loanValue")
    val loanValue: Long,
    @field:SerializedName("monthlyEcdRate")
    val monthlyEcdRate: Double,
    @field:SerializedName("monthlyInterestRate")
    val monthlyInterestRate: Double,
    @field:SerializedName("numberOfInstallments")
    val numberOfInstallments: Int,
    @field:SerializedName("onetimeFineRate")
    val onetimeFineRate: Double,
    @field:SerializedName("taxes")
    val taxes: Int,
    @field:SerializedName("selected")
    val selected: Boolean
)
