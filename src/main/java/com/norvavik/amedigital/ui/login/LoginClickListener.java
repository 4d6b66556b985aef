/*
 * Handles the login button click. It reads the user and password text from the two
 * TextInputLayouts and passes them to LoginViewModel's login through login$default, together with
 * the device object from ForterUserDevice.
 */
package com.norvavik.amedigital.ui.login;

import android.view.View;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ext.TextInputLayoutKt;
import com.norvavik.amedigital.model.ForterUserDevice;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;

final class LoginClickListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        // The view model comes from the activity's static accessor rather than from a field of
        // this listener.
        LoginViewModel loginViewModel = LoginActivity.getViewModelFor(this.activity);
        TextInputLayout inputLogin = (TextInputLayout) this.activity.findViewCached(ResourceIds.inputLogin);
        Intrinsics.checkExpressionValueIsNotNull(inputLogin, "inputLogin");
        TextInputLayout inputPassword = (TextInputLayout) this.activity.findViewCached(ResourceIds.inputPassword);
        // Both input layouts must exist; either check throws before login is called if its view is
        // missing.
        Intrinsics.checkExpressionValueIsNotNull(inputPassword, "inputPassword");
        // Mask 1 leaves the first argument at its default value
        LoginViewModel.login$default(loginViewModel, null, TextInputLayoutKt.getTextValue(inputLogin), TextInputLayoutKt.getTextValue(inputPassword), ForterUserDevice.Companion.getForterUserDevice(this.activity), 1, null);
    }
}
