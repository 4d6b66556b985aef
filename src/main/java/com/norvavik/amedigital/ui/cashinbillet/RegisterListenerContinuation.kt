package com.norvavik.amedigital.ui.cashinbillet

import android.view.View
import com.norvavik.amedigital.ui.utils.KeyboardUtils
import kotlinx.coroutines.CoroutineScope

// Listener registered by CashInBilletActivity: hides the keyboard when the view loses focus.
internal fun hideKeyboardOnFocusLoss(activity: CashInBilletActivity): suspend CoroutineScope.(View, Boolean) -> Unit =
    { _, hasFocus ->
        if (!hasFocus) {
            // Only losing focus hides the keyboard; gaining focus leaves it unchanged.
            KeyboardUtils.hideKeyboard(activity)
        }
    }
