/*
 * Retry handler for the error dialog. It reaches the activity's PersonalDataViewModel through its
 * static accessor and calls fetchCustomer again.
 */
package com.norvavik.amedigital.ui.myaccount.personaldata;

import android.view.View;

final class DialogRetryClickListener implements View.OnClickListener {
    final PersonalDataActivity this$0;

    DialogRetryClickListener(PersonalDataActivity $receiver) {
        this.this$0 = $receiver;
    }

    @Override
    public final void onClick(View it) {
        PersonalDataActivity.getViewModel(this.this$0).fetchCustomer();
    }
}
