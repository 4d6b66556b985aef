/*
 * Opens AlterPasswordActivity from the password row through IntentLauncher.startActivity, which
 * takes no request code. PersonalDataActivity's onActivityResult refetch therefore does not cover
 * this screen.
 */
package com.norvavik.amedigital.ui.myaccount.personaldata;

import android.content.Intent;
import android.view.View;

import com.norvavik.amedigital.ui.myaccount.alterpassword.AlterPasswordActivity;
import com.norvavik.amedigital.util.IntentLauncher;

final class PasswordContainerClickListener implements View.OnClickListener {
    final PersonalDataActivity this$0;

    PasswordContainerClickListener(PersonalDataActivity $receiver) {
        this.this$0 = $receiver;
    }

    @Override
    public final void onClick(View it) {
        IntentLauncher.INSTANCE.startActivity(this.this$0, new Intent(this.this$0, AlterPasswordActivity.class));
    }
}
