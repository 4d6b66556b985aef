/*
 * Click handler that hides the email-not-valid banner and then asks the view model to send the
 * verification email again.
 */
package com.norvavik.amedigital.ui.main;

import android.view.View;

final class DismissAndResendClickListener implements View.OnClickListener {
    final MainActivity activity;

    DismissAndResendClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.hideEmailNotValid();
        activity.getMainViewModel().sendVerificationEmail();
    }
}
