/*
 * Maps the hyphenated JSON key max-value-available onto a camelCase Long.
 */
package com.norvavik.amedigital.model

import com.google.gson.annotations.SerializedName

data class LoanAvailableValue(
        @SerializedName("max-value-available") val maxValueAvailable: Long
)
