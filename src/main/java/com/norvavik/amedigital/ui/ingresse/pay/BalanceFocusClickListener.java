/*
 * Closes the activity's dialog and, 100 ms later, moves focus to the balance-to-use field through
 * FocusBalanceRunnable.
 */
package com.norvavik.amedigital.ui.ingresse.pay;

import android.view.View;
import android.widget.EditText;

import com.norvavik.amedigital.ResourceIds;

final class BalanceFocusClickListener implements View.OnClickListener {
    final PayIngresseActivity activity;
    
    BalanceFocusClickListener(PayIngresseActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        ((EditText)activity.findCachedView(ResourceIds.etBalanceToUse)).postDelayed((Runnable)new FocusBalanceRunnable(this), 100L);
        activity.getViewDialog().dismissDialog();
    }
}
