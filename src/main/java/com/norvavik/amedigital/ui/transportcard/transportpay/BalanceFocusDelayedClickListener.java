/*
 * Dismisses the activity's dialog on tap. About 100 ms later, BalanceFocusRunnable focuses the
 * balance field and toggles the keyboard, reading the activity back through this listener's field.
 */
package com.norvavik.amedigital.ui.transportcard.transportpay;

import android.view.View;
import android.widget.EditText;

import com.norvavik.amedigital.ResourceIds;

final class BalanceFocusDelayedClickListener implements View.OnClickListener {
    final PayTransportCardActivity activity;

    @Override
    public final void onClick(View view) {
        ((EditText) activity.findCachedView(ResourceIds.etBalanceToUse)).postDelayed(new BalanceFocusRunnable(this), 100L);
        activity.getViewDialog().dismissDialog();
    }

    BalanceFocusDelayedClickListener(PayTransportCardActivity activity) {
        this.activity = activity;
    }
}
