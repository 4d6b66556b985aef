/*
 * On click, it dismisses the activity's dialog at once and schedules focus and keyboard handling
 * for the balance field 100 ms later.
 */
package com.norvavik.amedigital.ui.egift.pay;

import android.view.View;
import android.widget.EditText;

import com.norvavik.amedigital.ResourceIds;

final class PayEgiftBalanceClickListener implements View.OnClickListener {
    final PayEgiftActivity activity;

    @Override
    public final void onClick(View it) {
        ((EditText) this.activity.findCachedView(ResourceIds.etBalanceToUse)).postDelayed(new PayEgiftBalanceFocusRunnable(this), 100L);
        // The dismissal happens in this same click, ahead of the runnable posted above, which
        // fires only after the delay.
        this.activity.getViewDialog().dismissDialog();
    }

    PayEgiftBalanceClickListener(PayEgiftActivity activity) {
        this.activity = activity;
    }
}
