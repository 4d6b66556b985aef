/*
 * Handles the dialog button after a successful resend: it dismisses the dialog, sets the result,
 * then closes the activity.
 */
package com.norvavik.amedigital.ui.signup.oauth.resendverificationcode;

import android.view.View;

final class DoneClickListener implements View.OnClickListener {
    DoneClickListener(FieldResultObserver screen) {
        this.screen = screen;
    }

    final FieldResultObserver screen;

    @Override
    public final void onClick(View it) {
        this.screen.activity.getMessageAlert().dismissDialog();
        // -1 is Activity.RESULT_OK, so the calling activity receives an OK result.
        this.screen.activity.setResult(-1);
        this.screen.activity.finish();
    }
}
