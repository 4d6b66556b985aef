/*
 * Click handler that first dismisses the activity's message alert and then finishes
 * SuccessSignUpActivity.
 */
package com.norvavik.amedigital.ui.signup.successsignup;

import android.view.View;

final class CloseButtonListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        this.activity.getMessageAlert().dismissDialog();
        this.activity.finish();
    }

    CloseButtonListener(SuccessSignUpActivity activity) {
        super();
        this.activity = activity;
    }

    final SuccessSignUpActivity activity;
}
