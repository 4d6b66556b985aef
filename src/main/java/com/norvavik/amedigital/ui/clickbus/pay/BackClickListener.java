/*
 * Click handler that only dismisses the activity's dialog and leaves the payment screen open.
 */
package com.norvavik.amedigital.ui.clickbus.pay;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final PayClickBusActivity activity;

    @Override
    public final void onClick(View it) {
        this.activity.getViewDialog().dismissDialog();
    }

    BackClickListener(PayClickBusActivity activity) {
        this.activity = activity;
    }
}
