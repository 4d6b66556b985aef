/*
 * Cancel handler for the error dialog that calls onBackPressed on PersonalDataActivity, so
 * cancelling goes back instead of retrying the load.
 */
package com.norvavik.amedigital.ui.myaccount.personaldata;

import android.view.View;

final class DialogCancelClickListener implements View.OnClickListener {
    final PersonalDataActivity this$0;

    DialogCancelClickListener(PersonalDataActivity $receiver) {
        this.this$0 = $receiver;
    }

    @Override
    public final void onClick(View it) {
        this.this$0.onBackPressed();
    }
}
