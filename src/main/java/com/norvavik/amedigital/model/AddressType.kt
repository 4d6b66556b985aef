/*
 * Pairs an enum address type with display text so it can be listed as a described item.
 */
package com.norvavik.amedigital.model

import com.norvavik.amedigital.selection.DescribedItem

data class AddressType(
    val addressType: com.norvavik.amedigital.model.enums.AddressType,
    val description: String
): DescribedItem {
    val itemID: Any
        get() = addressType
    override fun getItemDescription(): String = description
}
