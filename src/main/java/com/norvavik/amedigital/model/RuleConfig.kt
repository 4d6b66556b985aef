/*
 * Pairs a message with a Long minimum and maximum value.
 */
package com.norvavik.amedigital.model

data class RuleConfig(
    val message: String,
    val minValue: Long,
    val maxValue: Long
)
