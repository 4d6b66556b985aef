/*
 * Click listener that opens TermsOfUseActivity from the sign-up activity through the shared
 * IntentLauncher instance.
 */
package com.norvavik.amedigital.ui.signup.form4;

import android.content.Intent;
import android.view.View;

import com.norvavik.amedigital.ui.termsuse.TermsOfUseActivity;
import com.norvavik.amedigital.util.IntentLauncher;

final class TermsOfUseClickListener implements View.OnClickListener {
    final SignUpForm4Activity activity;

    TermsOfUseClickListener(SignUpForm4Activity signUpForm4Activity) {
        this.activity = signUpForm4Activity;
    }

    @Override
    public final void onClick(View view) {
        IntentLauncher intentLauncher = IntentLauncher.instance;
        SignUpForm4Activity signUpForm4Activity = this.activity;
        // The activity is both the Context for the explicit Intent and the activity the launcher
        // starts from; the Intent carries no extras.
        intentLauncher.startActivity(signUpForm4Activity, new Intent(signUpForm4Activity, TermsOfUseActivity.class));
    }
}
