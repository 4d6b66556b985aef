/*
 * OK-button handler for the alert that showNetErrorAlert opens; it only dismisses the activity's
 * message alert and does not retry anything.
 */
package com.norvavik.amedigital.ui.billet;

import android.view.View;

final class NetErrorAlertListener implements View.OnClickListener {
    final ManualBilletActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.getMessageAlert().dismissDialog();
    }

    NetErrorAlertListener(ManualBilletActivity manualBilletActivity) {
        this.activity = manualBilletActivity;
    }
}
