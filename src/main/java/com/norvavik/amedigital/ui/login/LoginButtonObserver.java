/*
 * Enables or disables LoginActivity's login button to match a Boolean LiveData value.
 */
package com.norvavik.amedigital.ui.login;

import android.widget.Button;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

final class LoginButtonObserver<T> implements Observer<Boolean> {

    final LoginActivity activity;

    LoginButtonObserver(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onChanged(Boolean bool) {
        Button btLogin = (Button) this.activity.findViewCached(ResourceIds.btLogin);
        Intrinsics.checkExpressionValueIsNotNull(btLogin, "btLogin");
        // A null value makes throwNpe raise a NullPointerException before setEnabled, so only true
        // or false reach the button.
        if (bool == null) {
            Intrinsics.throwNpe();
        }
        btLogin.setEnabled(bool);
    }
}
