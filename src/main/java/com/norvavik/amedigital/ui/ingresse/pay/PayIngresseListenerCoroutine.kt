/*
 * Handles a checked-state change by calling the activity's updateMixedPayment only when the new
 * state is unchecked; a checked state does nothing.
 */
package com.norvavik.amedigital.ui.ingresse.pay

import android.view.View
import kotlinx.coroutines.CoroutineScope

class PayIngresseListenerCoroutine(private val activity: PayIngresseActivity) {

    suspend operator fun invoke(scope: CoroutineScope, view: View?, checked: Boolean) {
        if (!checked) {
            activity.updateMixedPayment()
        }
    }
}
