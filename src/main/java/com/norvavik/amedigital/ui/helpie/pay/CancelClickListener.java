/*
 * Click handler that first dismisses the activity's dialog and then finishes the activity; it sets
 * no result code.
 */
package com.norvavik.amedigital.ui.helpie.pay;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    final PayHelpieActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.getViewDialog().dismissDialog();
        this.activity.finish();
    }

    CancelClickListener(PayHelpieActivity payHelpieActivity) {
        this.activity = payHelpieActivity;
    }
}
