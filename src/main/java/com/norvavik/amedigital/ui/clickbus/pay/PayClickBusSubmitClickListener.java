/*
 * Click listener that selects paying only from the user's own account, through the activity's
 * static helper; the clicked view is ignored.
 */
package com.norvavik.amedigital.ui.clickbus.pay;

import android.view.View;

final class PayClickBusSubmitClickListener implements View.OnClickListener {
    final PayClickBusActivity activity;

    @Override
    public final void onClick(View it) {
    PayClickBusActivity.selectMyAccountOnlyStatic(this.activity);
    }
    PayClickBusSubmitClickListener(PayClickBusActivity activity) {
        this.activity = activity;
    }
}
