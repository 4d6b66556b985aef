/*
 * Deferred task, posted by the delayed balance-focus click listener, that focuses the payment
 * activity's balance-to-use field and toggles the soft keyboard for it.
 */
package com.norvavik.amedigital.ui.pay;

import android.widget.EditText;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.utils.KeyboardUtils;

final class BalanceFocusRunnable implements Runnable {
    /**
     * The listener that posted this task; its activity field supplies the views to act on.
     */
    final DelayedBalanceFocusClickListener owner;

    @Override
    public final void run() {
        ((EditText) this.owner.activity._$_findCachedViewById(ResourceIds.etBalanceToUse)).requestFocus();
        PayActivity payActivity = this.owner.activity;
        EditText editText = (EditText) payActivity._$_findCachedViewById(ResourceIds.etBalanceToUse);
        KeyboardUtils.INSTANCE.toggleKeyboard(payActivity, editText);
    }

     BalanceFocusRunnable(DelayedBalanceFocusClickListener $receiver) {
        this.owner = $receiver;
    }
}
