/*
 * Forwards a click on its view to the static openTermsOf hook of the PayEgiftActivity it was built
 * with, and keeps no other state.
 */
package com.norvavik.amedigital.ui.egift.pay;

import android.view.View;

final class PayEgiftActionClickListener implements View.OnClickListener {
    final PayEgiftActivity activity;

    @Override
    public final void onClick(View it) {
        PayEgiftActivity.openTermsOf(this.activity);
    }

    PayEgiftActionClickListener(PayEgiftActivity activity) {
        this.activity = activity;
    }
}
