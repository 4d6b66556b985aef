/*
 * Refreshes the recharge screen's balance when the watched view loses focus; gaining focus does
 * nothing.
 */
package com.norvavik.amedigital.ui.pay

import android.view.View
import kotlinx.coroutines.CoroutineScope

internal suspend fun PayMobileRechargeActivity.payMobileRechargeContinuation(scope: CoroutineScope, view: View, hasFocus: Boolean){
    if (hasFocus.not()) {
        refreshBalanceIfNeeded()
    }
}
