/*
 * Mutable approval flag paired with a numeric score.
 */
package com.norvavik.amedigital.model

data class UserScore(
    var approved: Boolean,
    var score: Double
)
