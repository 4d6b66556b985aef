/*
 * Click handler that dismisses the activity's dialog and then finishes the activity, closing the
 * payment screen.
 */
package com.norvavik.amedigital.ui.clickbus.pay;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final PayClickBusActivity activity;

    @Override
    public final void onClick(View it) {
        this.activity.getViewDialog().dismissDialog();
        this.activity.finish();
    }

    CloseClickListener(PayClickBusActivity activity) {
        this.activity = activity;
    }
}
