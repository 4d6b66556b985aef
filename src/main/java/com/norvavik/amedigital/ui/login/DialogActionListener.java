/*
 * Click handler for the login screen's message dialog: it dismisses the CustomAlertDialog held by
 * LoginActivity, then asks Navigator to navigate back from that activity.
 */
package com.norvavik.amedigital.ui.login;

import android.view.View;

import com.norvavik.amedigital.util.Navigator;

final class DialogActionListener implements View.OnClickListener {

    final LoginActivity activity;

    DialogActionListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.getMessageAlert().dismissDialog();
        Navigator.INSTANCE.navigateBack(this.activity);
    }
}
