/*
 * Deferred step for the balance option. BalanceInputClickListener posts it with a 100 ms delay,
 * after the options dialog has already been dismissed; it focuses the balance field and then
 * toggles the keyboard for it.
 */
package com.norvavik.amedigital.ui.pay;

import android.widget.EditText;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.utils.KeyboardUtils;

import kotlin.jvm.internal.Intrinsics;

final class FocusBalanceInputRunnable implements Runnable {

    final BalanceInputClickListener listener;

    @Override
    public final void run() {
        ((EditText) this.listener.activity._$_findCachedViewById(ResourceIds.etBalanceToUse)).requestFocus();
        // Focus is requested before the keyboard call, and that call receives the same
        // etBalanceToUse field.
        KeyboardUtils keyboardUtils = KeyboardUtils.INSTANCE;
        PayMobileRechargeActivity payMobileRechargeActivity = this.listener.activity;
        EditText editText = (EditText) payMobileRechargeActivity._$_findCachedViewById(ResourceIds.etBalanceToUse);
        Intrinsics.checkExpressionValueIsNotNull((Object) editText, "etBalanceToUse");
        keyboardUtils.toggleKeyboard(payMobileRechargeActivity, editText);
    }

    FocusBalanceInputRunnable(BalanceInputClickListener balanceInputClickListener) {

        this.listener = balanceInputClickListener;

    }
}
