/*
 * Runs the listener body with fresh state on each call. invoke copies its arguments into a new
 * instance through create and runs that instance's invokeSuspend, so the fields of the receiving
 * instance stay unchanged. The body refreshes the balance from input only when the payment did not
 * start as Pix.
 */
package com.norvavik.amedigital.ui.clickbus.pay

import android.view.View
import kotlinx.coroutines.CoroutineScope

/**
 * Listener body registered by [PayClickBusActivity]'s registerListener.
 */
internal class RegisterListenerCoroutine(
    private val activity: PayClickBusActivity
) {
    private var scope: CoroutineScope? = null
    private var view: View? = null
    private var initialIsPix: Boolean = false

    suspend operator fun invoke(
        scope: CoroutineScope,
        view: View?,
        initialIsPix: Boolean
    ) {
        create(scope, view, initialIsPix).invokeSuspend()
    }

    fun create(scope: CoroutineScope, view: View?, initialIsPix: Boolean): RegisterListenerCoroutine {
        val coroutine = RegisterListenerCoroutine(activity)
        coroutine.scope = scope
        coroutine.view = view
        coroutine.initialIsPix = initialIsPix
        return coroutine
    }

    suspend fun invokeSuspend() {
        if (!initialIsPix) {
            activity.refreshBalanceFromInput()
        }
    }
}
