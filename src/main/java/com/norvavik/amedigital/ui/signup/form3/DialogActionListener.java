/*
 * Click handler that closes the activity's message alert, whichever view was clicked.
 */
package com.norvavik.amedigital.ui.signup.form3;

import android.view.View;

final class DialogActionListener implements View.OnClickListener {
    final SignUpForm3Activity activity;

    @Override
    public final void onClick(View view) {
        this.activity.getMessageAlert().dismissDialog();
    }

    DialogActionListener(SignUpForm3Activity signUpForm3Activity) {
        this.activity = signUpForm3Activity;
    }
}
