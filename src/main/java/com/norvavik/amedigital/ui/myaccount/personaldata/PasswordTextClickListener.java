/*
 * Opens AlterPasswordActivity when the password text is tapped. Like the password row, it launches
 * without a request code, so onActivityResult does not refetch for it.
 */
package com.norvavik.amedigital.ui.myaccount.personaldata;

import android.content.Intent;
import android.view.View;

import com.norvavik.amedigital.ui.myaccount.alterpassword.AlterPasswordActivity;
import com.norvavik.amedigital.util.IntentLauncher;

final class PasswordTextClickListener implements View.OnClickListener {
    final PersonalDataActivity this$0;

    PasswordTextClickListener(PersonalDataActivity $receiver) {
        this.this$0 = $receiver;
    }

    @Override
    public final void onClick(View it) {
        IntentLauncher.INSTANCE.startActivity(this.this$0, new Intent(this.this$0, AlterPasswordActivity.class));
    }
}
