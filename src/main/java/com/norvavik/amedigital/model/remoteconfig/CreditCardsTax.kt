/*
 * Holds a label string and its tooltip text, the same shape as TooltipConfig.
 */
package com.norvavik.amedigital.model.remoteconfig

data class CreditCardsTax(
        val label: String,
        val tooltip: String
)
