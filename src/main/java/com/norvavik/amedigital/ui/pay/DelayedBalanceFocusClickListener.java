/*
 * Click handler that dismisses the alert dialog and, 100 ms later, focuses the balance-to-use
 * field and toggles the keyboard through a posted task.
 */
package com.norvavik.amedigital.ui.pay;

import android.view.View;
import android.widget.EditText;

import com.norvavik.amedigital.ResourceIds;

final class DelayedBalanceFocusClickListener implements View.OnClickListener {
    final PayActivity activity;

    @Override
    public final void onClick(View it) {
        ((EditText) this.activity._$_findCachedViewById(ResourceIds.etBalanceToUse)).postDelayed(new BalanceFocusRunnable(this), 100L);
        this.activity.getAlertDialog().dismissDialog();
    }

     DelayedBalanceFocusClickListener(PayActivity $receiver) {
        this.activity = $receiver;
    }
}
