/*
 * Click handler that calls PayHelpieActivity.triggerSelectMyAccount for its owning activity,
 * holding only that activity reference.
 */
package com.norvavik.amedigital.ui.helpie.pay;

import android.view.View;

final class ToggleClickListener implements View.OnClickListener {
    final PayHelpieActivity activity;

    @Override
    public final void onClick(View view) {
        PayHelpieActivity.triggerSelectMyAccount(this.activity);
    }

    ToggleClickListener(PayHelpieActivity payHelpieActivity) {
        this.activity = payHelpieActivity;
    }
}
