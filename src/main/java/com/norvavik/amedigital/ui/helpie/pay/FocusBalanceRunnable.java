/*
 * Delayed task from FocusBalanceClickListener that requests focus on the balance field and passes
 * it to KeyboardUtils.toggleKeyboard. It reaches the activity through the listener that created
 * it.
 */
package com.norvavik.amedigital.ui.helpie.pay;

import android.widget.EditText;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.utils.KeyboardUtils;

final class FocusBalanceRunnable implements Runnable {
    final FocusBalanceClickListener outer;

    @Override
    public final void run() {
        ((EditText) this.outer.activity.findCachedViewById(ResourceIds.etBalanceToUse)).requestFocus();
        KeyboardUtils keyboardUtils = KeyboardUtils.INSTANCE;
        PayHelpieActivity payHelpieActivity = this.outer.activity;
        // The field is looked up again through the activity's view cache rather than kept from the
        // focus call above.
        EditText editText = (EditText) payHelpieActivity.findCachedViewById(ResourceIds.etBalanceToUse);
        keyboardUtils.toggleKeyboard(payHelpieActivity, editText);
    }

    FocusBalanceRunnable(FocusBalanceClickListener focusBalanceClickListener) {
        this.outer = focusBalanceClickListener;
    }
}
