/*
 * Opens ForgotPasswordActivity when clicked, using an explicit intent built with the login
 * activity as context and launched through IntentLauncher.
 */
package com.norvavik.amedigital.ui.login;

import android.content.Intent;
import android.view.View;

import com.norvavik.amedigital.util.IntentLauncher;
import com.norvavik.amedigital.ui.myaccount.forgotpassword.ForgotPasswordActivity;

final class ForgotPasswordClickListener implements View.OnClickListener {

    final LoginActivity activity;

    ForgotPasswordClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        IntentLauncher.INSTANCE.startActivity(this.activity, new Intent(this.activity, ForgotPasswordActivity.class));
    }
}
