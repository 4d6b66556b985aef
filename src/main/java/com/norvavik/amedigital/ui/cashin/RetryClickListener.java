/*
 * Click handler whose only effect is dismissing the activity's message alert. It starts no new
 * request itself.
 */
package com.norvavik.amedigital.ui.cashin;

import android.view.View;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

final class RetryClickListener implements View.OnClickListener {

    RetryClickListener(CashInActivity activity) {
        this.activity = activity;
    }

    final CashInActivity activity;

    @Override
    public final void onClick(View it) {

        CustomAlertDialog alert = this.activity.getMessageAlert();

        alert.dismissDialog();
    }

}
