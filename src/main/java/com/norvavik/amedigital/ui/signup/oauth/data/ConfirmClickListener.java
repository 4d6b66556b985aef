/*
 * Click handler that only dismisses the fragment's message dialog, with no other effect on the
 * form or the view model.
 */
package com.norvavik.amedigital.ui.signup.oauth.data;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
    ConfirmClickListener(PhoneFormFragment screen) {
        this.screen = screen;
    }

    final PhoneFormFragment screen;

    @Override
    public final void onClick(View it) {
        this.screen.getMessageAlert().dismissDialog();
    }
}
