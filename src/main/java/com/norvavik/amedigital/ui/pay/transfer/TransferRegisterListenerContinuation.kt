/*
 * Wraps the transfer screen's balance step as a callable object: invoke hands the scope, view and
 * flag to create, which copies them into a new instance, and invokeSuspend then runs on that copy.
 * The receiving instance only acts as a factory, and its own fields stay unset. The static value
 * check always runs before onFillBalance, and every path returns Unit.
 */
package com.norvavik.amedigital.ui.pay.transfer

import android.view.View
import kotlinx.coroutines.CoroutineScope

/**
 * Listener block registered by [TransferActivity]: unless [dismissed] is set,
 * fills the balance when the value check of the activity passes.
 */
internal class TransferRegisterListenerContinuation(private val activity: TransferActivity) {

    private lateinit var scope: CoroutineScope
    private lateinit var view: View
    private var dismissed: Boolean = false

    fun create(
        scope: CoroutineScope,
        view: View,
        dismissed: Boolean
    ): TransferRegisterListenerContinuation {
        val continuation = TransferRegisterListenerContinuation(activity)
        continuation.scope = scope
        continuation.view = view
        continuation.dismissed = dismissed
        return continuation
    }

    fun invokeSuspend(result: Any?): Any? {

        if (dismissed) {
            return Unit
        }

        if (TransferActivity.onIsValueWithinBalance(activity)) {
            TransferActivity.onFillBalance(activity)
        }
        return Unit
    }

    suspend operator fun invoke(scope: CoroutineScope, view: View, dismissed: Boolean): Any? =
        create(scope, view, dismissed).invokeSuspend(Unit)

}
