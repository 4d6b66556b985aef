/*
 * Click handler that dismisses the dialog and schedules FocusBalanceRunnable on the balance field
 * to run 100 ms later.
 */
package com.norvavik.amedigital.ui.helpie.pay;

import android.view.View;
import android.widget.EditText;

import com.norvavik.amedigital.ResourceIds;

final class FocusBalanceClickListener implements View.OnClickListener {
    final PayHelpieActivity activity;

    @Override
    public final void onClick(View view) {
        ((EditText) this.activity.findCachedViewById(ResourceIds.etBalanceToUse)).postDelayed(new FocusBalanceRunnable(this), 100);
        // The runnable is queued first, but this dismissal runs at once; focus and the keyboard
        // call follow after the delay.
        this.activity.getViewDialog().dismissDialog();
    }

    FocusBalanceClickListener(PayHelpieActivity payHelpieActivity) {
        this.activity = payHelpieActivity;
    }
}
