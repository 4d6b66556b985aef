/*
 * Starts the nickname screen for a result when the nickname field is tapped. It uses the same
 * intent and request code as the nickname row.
 */
package com.norvavik.amedigital.ui.myaccount.personaldata;

import android.view.View;

import com.norvavik.amedigital.util.IntentLauncher;

final class NicknameFieldClickListener implements View.OnClickListener {
    final PersonalDataActivity this$0;

    NicknameFieldClickListener(PersonalDataActivity $receiver) {
        this.this$0 = $receiver;
    }

    @Override
    public final void onClick(View it) {
        IntentLauncher.INSTANCE.startActivityForResult(this.this$0, PersonalDataActivity.getNicknameIntent(this.this$0), PersonalDataActivity.getRequestCode(this.this$0));
    }
}
