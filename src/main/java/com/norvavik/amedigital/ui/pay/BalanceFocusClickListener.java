/*
 * Click handler that moves input focus to the recharge activity's balance-to-use field and then
 * toggles the soft keyboard for that same field.
 */
package com.norvavik.amedigital.ui.pay;

import android.view.View;
import android.widget.EditText;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.utils.KeyboardUtils;

final class BalanceFocusClickListener implements View.OnClickListener {
    final PayMobileRechargeActivity activity;

    @Override
    public final void onClick(View view) {
        ((EditText) this.activity._$_findCachedViewById(ResourceIds.etBalanceToUse)).requestFocus();
        PayMobileRechargeActivity payMobileRechargeActivity = this.activity;
        EditText editText = (EditText) payMobileRechargeActivity._$_findCachedViewById(ResourceIds.etBalanceToUse);
        // Runs after requestFocus, so the field already holds focus when the keyboard is toggled.
        KeyboardUtils.INSTANCE.toggleKeyboard(payMobileRechargeActivity, editText);
    }

    BalanceFocusClickListener(PayMobileRechargeActivity $receiver) {
        this.activity = $receiver;
    }
}
