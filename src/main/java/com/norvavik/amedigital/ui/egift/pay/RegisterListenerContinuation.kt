package com.norvavik.amedigital.ui.egift.pay

import android.view.View
import kotlinx.coroutines.CoroutineScope

// ao desmarcar, chama refreshBalanceIfCombined com os valores padrao
internal fun RegisterListenerContinuation(activity: PayEgiftActivity): suspend CoroutineScope.(View, Boolean) -> Unit =
    { _, isChecked ->
        if (!isChecked) {
            // Only unchecking acts here; checking leaves the balance as is and
            // refreshBalanceIfCombined runs with its default arguments.
            activity.refreshBalanceIfCombined()
        }
    }
