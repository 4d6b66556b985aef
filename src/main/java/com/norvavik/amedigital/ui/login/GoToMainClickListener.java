/*
 * Forwards a tap to the static LoginActivity.goToMainScreenFor with the activity captured at
 * construction; the tapped view is ignored.
 */
package com.norvavik.amedigital.ui.login;

import android.view.View;

/**
 * Click handler that hands off to the activity's main-screen navigation.
 */
final class GoToMainClickListener implements View.OnClickListener {

    final LoginActivity activity;

    GoToMainClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        LoginActivity.goToMainScreenFor(this.activity);
    }


}
