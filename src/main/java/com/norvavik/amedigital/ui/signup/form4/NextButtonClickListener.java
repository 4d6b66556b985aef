/*
 * Routes taps on the next button. Until both password results in the view model are valid, it asks
 * the activity to validate the passwords again; otherwise it moves on to the activity's
 * terms-and-save step.
 */
package com.norvavik.amedigital.ui.signup.form4;

import android.view.View;

final class NextButtonClickListener implements View.OnClickListener {
    final SignUpForm4Activity activity;

    NextButtonClickListener(SignUpForm4Activity signUpForm4Activity) {
        this.activity = signUpForm4Activity;
    }

    @Override
    public final void onClick(View view) {
        if (!this.activity.getViewModelOf().isFormValid()) {
            this.activity.validatePasswords();
        } else {
            this.activity.validateTermsAndSave();
        }
    }
}
