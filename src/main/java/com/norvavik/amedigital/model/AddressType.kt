package com.norvavik.amedigital.model

import com.norvavik.amedigital.selection.DescribedItem

data class AddressType(
    val addressType: com.norvavik.amedigital.model.enums.AddressType,
    val description: String
): DescribedItem {
    /**
     * The enum value serves as the item ID. The description is only the display text.
     */
    override val itemID: Any
        get() = addressType
    override val itemDescription: String
        get() = description
}
