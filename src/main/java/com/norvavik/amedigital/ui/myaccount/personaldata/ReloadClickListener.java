/*
 * Click handler on tvErrorConnectionLoadAgain that calls fetchCustomer on the activity's
 * PersonalDataViewModel once more.
 */
package com.norvavik.amedigital.ui.myaccount.personaldata;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {
    final PersonalDataActivity this$0;

    ReloadClickListener(PersonalDataActivity $receiver) {
        this.this$0 = $receiver;
    }

    @Override
    public final void onClick(View it) {
        PersonalDataActivity.getViewModel(this.this$0).fetchCustomer();
    }
}
