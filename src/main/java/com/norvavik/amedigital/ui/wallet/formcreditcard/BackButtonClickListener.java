/*
 * Forwards a back-button click to the activity: the handler returned by createOkClickListener runs
 * first, then the activity's normal back handling.
 */
package com.norvavik.amedigital.ui.wallet.formcreditcard;

import android.view.View;

final class BackButtonClickListener implements View.OnClickListener {
    final FormCreditCardActivity activity;

    BackButtonClickListener(FormCreditCardActivity formCreditCardActivity) {
        this.activity = formCreditCardActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.createOkClickListener().onOkClick();
        this.activity.onBackPressed();
    }
}
