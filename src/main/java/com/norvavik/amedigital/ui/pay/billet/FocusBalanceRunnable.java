/*
 * Delayed task, posted by FocusBalanceClickListener, that focuses the balance input and then
 * toggles the soft keyboard for that field.
 */
package com.norvavik.amedigital.ui.pay.billet;

import android.widget.EditText;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.utils.KeyboardUtils;
import kotlin.jvm.internal.Intrinsics;

final class FocusBalanceRunnable implements Runnable {
    final FocusBalanceClickListener owner;

    FocusBalanceRunnable(FocusBalanceClickListener focusBalanceClickListener) {
        this.owner = focusBalanceClickListener;
    }

    @Override
    public final void run() {
        ((EditText) this.owner.activity._$_findCachedViewById(ResourceIds.etBalanceToUse)).requestFocus();
        // Focus is requested first, so the keyboard call below acts on a field that already has
        // focus.
        KeyboardUtils keyboardUtils = KeyboardUtils.INSTANCE;
        PayBilletActivity payBilletActivity = this.owner.activity;
        EditText etBalanceToUse = (EditText) payBilletActivity._$_findCachedViewById(ResourceIds.etBalanceToUse);
        // Throws IllegalStateException if the lookup returns null, for example when the view is no
        // longer in the layout.
        Intrinsics.checkExpressionValueIsNotNull(etBalanceToUse, "etBalanceToUse");
        keyboardUtils.toggleKeyboard(payBilletActivity, etBalanceToUse);
    }
}
