/*
 * Click handler whose only effect is dismissing the activity's message alert; the transfer itself
 * is sent through ActionClickListener.
 */
package com.norvavik.amedigital.ui.cashin;

import android.view.View;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

final class SubmitClickListener implements View.OnClickListener {

    SubmitClickListener(CashInActivity activity) {
        this.activity = activity;
    }

    final CashInActivity activity;

    @Override
    public final void onClick(View it) {

        CustomAlertDialog alert = this.activity.getMessageAlert();

        alert.dismissDialog();
    }

}
