/*
 * Click handler that focuses the balance input and toggles the keyboard for it at once. It does
 * what FocusBalanceRunnable does, but with no delay and no createOkClickListener call.
 */
package com.norvavik.amedigital.ui.pay.billet;

import android.view.View;
import android.widget.EditText;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.utils.KeyboardUtils;
import kotlin.jvm.internal.Intrinsics;

final class ShowBalanceKeyboardClickListener implements View.OnClickListener {
    final PayBilletActivity activity;

    ShowBalanceKeyboardClickListener(PayBilletActivity payBilletActivity) {
        this.activity = payBilletActivity;
    }

    @Override
    public final void onClick(View view) {
        ((EditText) this.activity._$_findCachedViewById(ResourceIds.etBalanceToUse)).requestFocus();
        KeyboardUtils keyboardUtils = KeyboardUtils.INSTANCE;
        PayBilletActivity payBilletActivity = this.activity;
        EditText etBalanceToUse = (EditText) payBilletActivity._$_findCachedViewById(ResourceIds.etBalanceToUse);
        // Throws IllegalStateException if the field lookup returns null.
        Intrinsics.checkExpressionValueIsNotNull(etBalanceToUse, "etBalanceToUse");
        keyboardUtils.toggleKeyboard(payBilletActivity, etBalanceToUse);
    }
}
