/*
 * Click listener that focuses the balance-to-use field and then asks the keyboard helper to toggle
 * the soft keyboard for that field.
 */
package com.norvavik.amedigital.ui.clickbus.pay;

import android.view.View;
import android.widget.EditText;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.utils.KeyboardUtils;

import kotlin.jvm.internal.Intrinsics;

final class PayClickBusFocusClickListener implements View.OnClickListener {
    final PayClickBusActivity activity;

    @Override
    public final void onClick(View it) {
    ((EditText)this.activity.findCachedView(ResourceIds.etBalanceToUse)).requestFocus();
    KeyboardUtils keyboardUtils = KeyboardUtils.INSTANCE;
    PayClickBusActivity host = this.activity;
    // Looks the field up again for the toggle call; the non-null check throws with the field name
    // if the view is missing.
    EditText balanceField = (EditText)host.findCachedView(ResourceIds.etBalanceToUse);
    Intrinsics.checkExpressionValueIsNotNull(balanceField, "etBalanceToUse");
    keyboardUtils.toggleKeyboard(host, balanceField);
    }
    PayClickBusFocusClickListener(PayClickBusActivity activity) {
        this.activity = activity;
    }
}
