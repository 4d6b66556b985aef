/*
 * A suspending extension that asks PayBilletActivity to refresh the balance when expected is
 * false, and otherwise does nothing.
 */
package com.norvavik.amedigital.ui.pay.billet

import android.view.View
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.registerListenerCoroutine(
    activity: PayBilletActivity,
    observeAsVariable: View,
    expected: Boolean
) {
    if (!expected) {
        PayBilletActivity.refreshBalance(activity)
    }
}
