/*
 * Holds the title and description text pairs that label the total, cashback, cash and cash-plus
 * parts of a balance header, each as a non-null string.
 */
package com.norvavik.amedigital.model

data class HeaderBalanceLabels(val totalTitle: String,
                               val totalDescription: String,
                               val cashbackTitle: String,
                               val cashbackDescription: String,
                               val cashTitle: String,
                               val cashDescription: String,
                               val cashPlusTitle: String,
                               val cashPlusDescription: String)
