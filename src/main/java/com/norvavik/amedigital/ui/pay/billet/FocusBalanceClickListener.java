/*
 * Click handler that schedules focus and the keyboard for the balance field 100 ms later, then
 * runs the action from createOkClickListener at once.
 */
package com.norvavik.amedigital.ui.pay.billet;

import android.view.View;
import android.widget.EditText;

import com.norvavik.amedigital.ResourceIds;

final class FocusBalanceClickListener implements View.OnClickListener {
    final PayBilletActivity activity;

    FocusBalanceClickListener(PayBilletActivity payBilletActivity) {
        this.activity = payBilletActivity;
    }

    @Override
    public final void onClick(View view) {
        ((EditText) this.activity._$_findCachedViewById(ResourceIds.etBalanceToUse)).postDelayed(new FocusBalanceRunnable(this), 100);
        // Runs before the posted runnable, since postDelayed only queues it.
        this.activity.createOkClickListener().execute();
    }
}
