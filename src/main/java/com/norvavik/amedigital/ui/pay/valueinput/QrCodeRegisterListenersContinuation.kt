/*
 * Wraps the QR code screen's keyboard step as a callable object: invoke passes the scope, view and
 * flag to create, which copies them into a new instance. invokeSuspend then runs on that copy
 * rather than on the receiver. A true dismissed flag returns before KeyboardUtils.hideKeyboard is
 * reached, and either way the result is Unit.
 */
package com.norvavik.amedigital.ui.pay.valueinput

import android.view.View
import com.norvavik.amedigital.ui.utils.KeyboardUtils
import kotlinx.coroutines.CoroutineScope

/**
 * Listener block registered by [QrCodeWithoutValueInputActivity]: hides the
 * keyboard unless [dismissed] is set.
 */
internal class QrCodeRegisterListenersContinuation(private val activity: QrCodeWithoutValueInputActivity) {

    private lateinit var scope: CoroutineScope
    private lateinit var view: View
    private var dismissed: Boolean = false

    fun create(
        scope: CoroutineScope,
        view: View,
        dismissed: Boolean
    ): QrCodeRegisterListenersContinuation {
        val continuation = QrCodeRegisterListenersContinuation(activity)
        continuation.scope = scope
        continuation.view = view
        continuation.dismissed = dismissed
        return continuation
    }

    fun invokeSuspend(result: Any?): Any? {

        // hide keyboard
        if (dismissed) {
            return Unit
        }
        KeyboardUtils.hideKeyboard(activity)
        return Unit
    }

    suspend operator fun invoke(scope: CoroutineScope, view: View, dismissed: Boolean): Any? =
        create(scope, view, dismissed).invokeSuspend(Unit)

}
