/*
 * Holds a label with its tooltip text, shaped like CreditCardsTax.
 */
package com.norvavik.amedigital.model.remoteconfig

data class TooltipConfig(
        val label: String,
        val tooltip: String
)
