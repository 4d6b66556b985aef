/*
 * Plain Gson model, where amountInCents is a Long count of cents.
 */
package com.norvavik.amedigital.model

import com.google.gson.annotations.SerializedName

data class DepositSlip(var tid: String, var f1: String, @SerializedName("amountInCents") var amountInCents: Long)
