package com.norvavik.amedigital.ui.login;

import android.view.View;

/**
 * Click handler that hands off to the activity's main-screen navigation.
 */
final class RetryClickListener2 implements View.OnClickListener {

    final LoginActivity activity;

    RetryClickListener2(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        LoginActivity.goToMainScreenFor(this.activity);
    }


}
