/*
 * Starts the nickname screen for a result when the nickname row is tapped. The intent carries the
 * current nickname text, and the request code lets an OK return refetch the customer.
 */
package com.norvavik.amedigital.ui.myaccount.personaldata;

import android.view.View;

import com.norvavik.amedigital.util.IntentLauncher;

final class NicknameContainerClickListener implements View.OnClickListener {
    final PersonalDataActivity this$0;

    NicknameContainerClickListener(PersonalDataActivity $receiver) {
        this.this$0 = $receiver;
    }

    @Override
    public final void onClick(View it) {
        IntentLauncher.INSTANCE.startActivityForResult(this.this$0, PersonalDataActivity.getNicknameIntent(this.this$0), PersonalDataActivity.getRequestCode(this.this$0));
    }
}
