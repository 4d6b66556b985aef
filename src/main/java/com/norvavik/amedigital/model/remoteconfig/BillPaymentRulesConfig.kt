/*
 * Pairs a message with a Long limit for each of two tiers, basic and plus.
 */
package com.norvavik.amedigital.model.remoteconfig

data class BillPaymentRulesConfig(
        val basicMessage: String,
        val plusMessage: String,
        val basicLimit: Long,
        val plusLimit: Long
)
