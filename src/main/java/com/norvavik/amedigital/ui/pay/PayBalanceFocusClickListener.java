/*
 * Puts focus on the balance amount field and calls KeyboardUtils.toggleKeyboard for it. Focus is
 * requested first, so the keyboard call acts on this field.
 */
package com.norvavik.amedigital.ui.pay;

import android.view.View;
import android.widget.EditText;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.utils.KeyboardUtils;

import kotlin.jvm.internal.Intrinsics;

final class PayBalanceFocusClickListener implements View.OnClickListener {
    final PayActivity activity;

    PayBalanceFocusClickListener(PayActivity payActivity) {
        this.activity = payActivity;
    }

    @Override
    public final void onClick(View view) {
        // Found through PayActivity's view cache, so the layout must already be set.
        EditText editText = (EditText) this.activity.getCachedView(ResourceIds.etBalanceToUse);
        editText.requestFocus();
        KeyboardUtils keyboardUtils = KeyboardUtils.INSTANCE;
        PayActivity payActivity = this.activity;
        Intrinsics.checkNotNullExpressionValue(editText, "etBalanceToUse");
        keyboardUtils.toggleKeyboard(payActivity, editText);
    }
}
