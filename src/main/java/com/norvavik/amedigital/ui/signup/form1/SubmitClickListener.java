/*
 * Click handler that only closes the activity's message alert dialog; it starts no submission and
 * touches no view model state.
 */
package com.norvavik.amedigital.ui.signup.form1;

import android.view.View;

final class SubmitClickListener implements View.OnClickListener {
    final SignUpForm1Activity activity;

    SubmitClickListener(SignUpForm1Activity signUpForm1Activity) {
        this.activity = signUpForm1Activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.getMessageAlert().dismissDialog();
    }
}
