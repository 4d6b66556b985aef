/*
 * Opens UpdateEmailActivity for a result using PersonalDataActivity's requestCode, so an OK return
 * makes onActivityResult fetch the customer again. It is attached only while the email is not
 * confirmed.
 */
package com.norvavik.amedigital.ui.myaccount.personaldata;

import android.content.Intent;
import android.view.View;

import com.norvavik.amedigital.ui.myaccount.updateemail.UpdateEmailActivity;
import com.norvavik.amedigital.util.IntentLauncher;

final class EmailContainerClickListener implements View.OnClickListener {
    final PersonalDataActivity this$0;

    EmailContainerClickListener(PersonalDataActivity $receiver) {
        this.this$0 = $receiver;
    }

    @Override
    public final void onClick(View it) {
        IntentLauncher.INSTANCE.startActivityForResult(this.this$0, new Intent(this.this$0, UpdateEmailActivity.class), PersonalDataActivity.getRequestCode(this.this$0));
    }
}
