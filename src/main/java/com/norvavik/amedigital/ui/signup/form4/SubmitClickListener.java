/*
 * Click listener that closes the activity's message alert by calling dismissDialog on it, and does
 * nothing else.
 */
package com.norvavik.amedigital.ui.signup.form4;

import android.view.View;

final class SubmitClickListener implements View.OnClickListener {
    final SignUpForm4Activity activity;

    SubmitClickListener(SignUpForm4Activity signUpForm4Activity) {
        this.activity = signUpForm4Activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.getMessageAlert().dismissDialog();
    }
}
