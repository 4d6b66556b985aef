/*
 * Only dismisses the activity's dialog and leaves the activity open, unlike CloseClickListener,
 * which also finishes it.
 */
package com.norvavik.amedigital.ui.egift.pay;

import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener {
    final PayEgiftActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.getViewDialog().dismissDialog();
    }

    DismissDialogClickListener(PayEgiftActivity payEgiftActivity) {
        this.activity = payEgiftActivity;
    }
}
