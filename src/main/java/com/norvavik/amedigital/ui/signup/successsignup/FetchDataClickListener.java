/*
 * On click, shows a waiting text and starts a login with the phone and password of the user held
 * by SuccessSignUpActivity, plus a device descriptor built from the activity. Nothing is returned
 * here, and the outcome is not handled in this class.
 */
package com.norvavik.amedigital.ui.signup.successsignup;

import android.view.View;
import android.widget.TextView;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.ForterUserDevice;
import com.norvavik.amedigital.ui.login.LoginViewModel;

final class FetchDataClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        TextView tvLoading = (TextView)this.activity.findViewById(ResourceIds.tvLoading);
        tvLoading.setText("Aguarde! Estamos carregando seus dados.");
        LoginViewModel loginViewModel = this.activity.getLoginViewModel();
        // Both values come from the activity's user object, so getUser must not return null when
        // this button is clicked.
        String phone = this.activity.getUser().getPhone();
        String password = this.activity.getUser().getPassword();
        // No TOTP code: a new account has none yet.
        loginViewModel.login(null, phone, password, ForterUserDevice.Companion.getForterUserDevice(this.activity));
    }

    FetchDataClickListener(SuccessSignUpActivity activity) {
        super();
        this.activity = activity;
    }

    final SuccessSignUpActivity activity;
}
