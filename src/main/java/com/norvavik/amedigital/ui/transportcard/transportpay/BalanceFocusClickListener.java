/*
 * On tap, dismisses the activity's dialog and posts a FocusRunnable on the insufficient-funds
 * subtitle view. The runnable runs 100 ms later, after the dismissal call has returned.
 */
package com.norvavik.amedigital.ui.transportcard.transportpay;

import com.norvavik.amedigital.ResourceIds;
import android.view.View;

final class BalanceFocusClickListener implements View.OnClickListener {
    final PayTransportCardActivity activity;

    @Override
    public final void onClick(View view) {
        activity.findCachedView(ResourceIds.tvInsufficientFundsSubTitle).postDelayed(new FocusRunnable(this), 100L);
        activity.getViewDialog().dismissDialog();
    }

    BalanceFocusClickListener(PayTransportCardActivity activity) {
        this.activity = activity;
    }
}
