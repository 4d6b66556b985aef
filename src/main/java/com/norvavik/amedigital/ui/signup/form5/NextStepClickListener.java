/*
 * Click handler that opens the document photo screen from the form-5 screen. It launches
 * SignUpFormDocumentActivity through IntentLauncher with a new intent that carries no extras, so
 * the next screen receives no user.
 */
package com.norvavik.amedigital.ui.signup.form5;

import android.content.Intent;
import android.view.View;

import com.norvavik.amedigital.ui.signup.form6.SignUpFormDocumentActivity;
import com.norvavik.amedigital.util.IntentLauncher;

final class NextStepClickListener implements View.OnClickListener {
    final SignUpForm5Activity activity;

    @Override
    public final void onClick(View view) {
        IntentLauncher intentLauncher = IntentLauncher.INSTANCE;
        SignUpForm5Activity signUpForm5Activity = this.activity;
        intentLauncher.startActivity(signUpForm5Activity, new Intent(signUpForm5Activity, SignUpFormDocumentActivity.class));
    }

    NextStepClickListener(SignUpForm5Activity signUpForm5Activity) {
        this.activity = signUpForm5Activity;
    }
}
