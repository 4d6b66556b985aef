/*
 * Click handler that only dismisses the fragment's message dialog; its body is the same as
 * ConfirmClickListener's.
 */
package com.norvavik.amedigital.ui.signup.oauth.data;

import android.view.View;

final class ConfirmRetryClickListener implements View.OnClickListener {
    ConfirmRetryClickListener(PhoneFormFragment screen) {
        this.screen = screen;
    }

    final PhoneFormFragment screen;

    @Override
    public final void onClick(View it) {
        this.screen.getMessageAlert().dismissDialog();
    }
}
