/*
 * Both keys are compile-time constants, so the sending screen and the wallet read and write
 * exactly the same strings.
 */
package com.norvavik.amedigital.ui.wallet

/**
 * Extras a screen puts on the intent that opens the wallet: ACTION says what the wallet is opened
 * for, AUTH_CARD asks for a card to be authenticated.
 */
object WalletActions {
    const val ACTION = "ACTION"
    const val AUTH_CARD = "AUTH_CARD"
}
