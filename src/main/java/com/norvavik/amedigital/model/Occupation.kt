/*
 * Pairs a nullable id with a description label, which getItemDescription returns for DescribedItem
 * lists.
 */
package com.norvavik.amedigital.model

import com.norvavik.amedigital.selection.DescribedItem

/**
 * An occupation of the loan form's spinner.
 */
data class Occupation(
    val id: String?,
    val description: String
) : DescribedItem {
    override fun getItemDescription(): String = description
}
