/*
 * Click handler that closes the dialog and, after 100 ms, runs BalanceFocusRunnable to focus the
 * balance field and toggle the keyboard.
 */
package com.norvavik.amedigital.ui.clickbus.pay;

import android.view.View;
import android.widget.EditText;

import com.norvavik.amedigital.ResourceIds;

final class BalanceEditClickListener implements View.OnClickListener {
    final PayClickBusActivity activity;

    @Override
    public final void onClick(View it) {
        ((EditText)this.activity.findCachedView(ResourceIds.etBalanceToUse)).postDelayed(new BalanceFocusRunnable(this), 100L);
        this.activity.getViewDialog().dismissDialog();
    }

    BalanceEditClickListener(PayClickBusActivity activity) {
        this.activity = activity;
    }
}
