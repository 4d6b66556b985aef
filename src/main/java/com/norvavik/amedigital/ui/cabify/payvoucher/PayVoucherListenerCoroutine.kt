/*
 * Invoked with a visibility flag; when it is false, it asks the pay-voucher activity to refresh
 * its balance.
 */
package com.norvavik.amedigital.ui.cabify.payvoucher

import android.view.View
import kotlinx.coroutines.CoroutineScope

internal class PayVoucherListenerCoroutine(private val activity: PayCabifyVoucherActivity) {
    suspend operator fun invoke(scope: CoroutineScope, view: View, visible: Boolean) {
        // Uses the default argument of updateBalanceIfCombined
        if (!visible)
            activity.updateBalanceIfCombined()
    }
}
