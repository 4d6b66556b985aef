package com.norvavik.amedigital.ui.helpie.pay

import android.view.View

import kotlinx.coroutines.CoroutineScope

/**
 * Holds the pay activity so a state change can reach its balance refresh.
 */
class PayHelpieRegisterListener(private val activity: PayHelpieActivity) {

    // Receives the new checked state; refreshes the balance with its default argument when it is off
    suspend fun invoke(scope: CoroutineScope, view: View, enabledState: Boolean) {
        if (!enabledState) {
            this.activity.updateBalance()
        }
    }

}
