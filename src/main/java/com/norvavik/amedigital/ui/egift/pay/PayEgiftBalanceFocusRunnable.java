/*
 * PayEgiftBalanceClickListener posts this runnable with a 100 ms delay. When it runs, it focuses
 * the balance input and toggles the keyboard for it, reaching the activity through the listener
 * that created it.
 */
package com.norvavik.amedigital.ui.egift.pay;

import android.widget.EditText;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.utils.KeyboardUtils;

import kotlin.jvm.internal.Intrinsics;

final class PayEgiftBalanceFocusRunnable implements Runnable {
    final PayEgiftBalanceClickListener owner;

    @Override
    public final void run() {
        ((EditText) this.owner.activity.findCachedView(ResourceIds.etBalanceToUse)).requestFocus();
        KeyboardUtils keyboardUtils = KeyboardUtils.INSTANCE;
        PayEgiftActivity activity = this.owner.activity;
        EditText balanceInput = (EditText) activity.findCachedView(ResourceIds.etBalanceToUse);
        // A null lookup throws a NullPointerException here instead of reaching toggleKeyboard.
        Intrinsics.checkNotNullExpressionValue(balanceInput, "etBalanceToUse");
        keyboardUtils.toggleKeyboard(activity, balanceInput);
    }

    PayEgiftBalanceFocusRunnable(PayEgiftBalanceClickListener owner) {
        this.owner = owner;
    }
}
