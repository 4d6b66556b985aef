/*
 * Reacts to a visibility change. When visible is false, it calls the activity's
 * refreshPaymentState with false; otherwise it does nothing.
 */
package com.norvavik.amedigital.ui.transportcard.transportpay

import android.view.View
import kotlinx.coroutines.CoroutineScope

internal class RegisterListenerCoroutine(private val activity: PayTransportCardActivity) {
    fun invokeSuspend(scope: CoroutineScope, view: View, visible: Boolean) {
        if (!visible) {
            PayTransportCardActivity.refreshPaymentState(activity, false)
        }
    }
}
