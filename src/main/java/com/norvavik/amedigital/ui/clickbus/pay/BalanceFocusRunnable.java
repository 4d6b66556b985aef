/*
 * Delayed task posted by BalanceEditClickListener. It gives focus to the balance-to-use field of
 * the listener's activity, then toggles the soft keyboard for that field.
 */
package com.norvavik.amedigital.ui.clickbus.pay;

import android.widget.EditText;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.utils.KeyboardUtils;

import kotlin.jvm.internal.Intrinsics;

final class BalanceFocusRunnable implements Runnable {
    final BalanceEditClickListener listener;

    @Override
    public final void run() {
        ((EditText)this.listener.activity.findCachedView(ResourceIds.etBalanceToUse)).requestFocus();
        KeyboardUtils keyboardUtils = KeyboardUtils.INSTANCE;
        PayClickBusActivity activity = this.listener.activity;
        EditText etBalanceToUse = (EditText)activity.findCachedView(ResourceIds.etBalanceToUse);
        // Throws if the cached lookup found no field, before the keyboard call gets it.
        Intrinsics.checkExpressionValueIsNotNull(etBalanceToUse, "etBalanceToUse");
        keyboardUtils.toggleKeyboard(activity, etBalanceToUse);
    }

    BalanceFocusRunnable(BalanceEditClickListener listener) {
        this.listener = listener;
    }
}
