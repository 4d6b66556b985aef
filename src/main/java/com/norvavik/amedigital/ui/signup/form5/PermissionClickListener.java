/*
 * Click handler for the form-5 next-step button. It opens the document screen only when
 * hasCameraPermissions reports both permissions held; otherwise that check raises the system
 * permission request instead.
 */
package com.norvavik.amedigital.ui.signup.form5;

import android.view.View;

final class PermissionClickListener implements View.OnClickListener {
    final SignUpForm5Activity activity;

    @Override
    public final void onClick(View view) {
        if (SignUpForm5Activity.hasCameraPermissions(this.activity)) {
            SignUpForm5Activity.openDocumentScreen(this.activity);
        }
    }

    PermissionClickListener(SignUpForm5Activity signUpForm5Activity) {
        this.activity = signUpForm5Activity;
    }
}
