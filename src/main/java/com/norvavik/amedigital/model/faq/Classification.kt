/*
 * Pairs a numeric id with a display name for a FAQ classification.
 */
package com.norvavik.amedigital.model.faq

data class Classification(
    var id: Int,
    var name: String
)
