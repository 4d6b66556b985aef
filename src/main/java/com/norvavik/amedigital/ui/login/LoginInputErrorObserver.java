/*
 * Shows or clears the error on LoginActivity's user input layout from a Boolean LiveData. A true
 * value removes the error text and turns the error area off; false or null sets the empty-user
 * message.
 */
package com.norvavik.amedigital.ui.login;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;

final class LoginInputErrorObserver<T> implements Observer<Boolean> {

    final LoginActivity activity;

    LoginInputErrorObserver(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onChanged(Boolean bool) {
        if (Intrinsics.areEqual(bool, (Object) true)) {
            TextInputLayout inputLogin = (TextInputLayout) this.activity.findViewCached(ResourceIds.inputLogin);
            Intrinsics.checkExpressionValueIsNotNull(inputLogin, "inputLogin");
            // The text is cleared first, then setErrorEnabled(false) also removes the space the
            // error line takes in the layout.
            inputLogin.setError(null);
            TextInputLayout inputLogin2 = (TextInputLayout) this.activity.findViewCached(ResourceIds.inputLogin);
            Intrinsics.checkExpressionValueIsNotNull(inputLogin2, "inputLogin");
            inputLogin2.setErrorEnabled(false);
            return;
        }
        TextInputLayout inputLogin3 = (TextInputLayout) this.activity.findViewCached(ResourceIds.inputLogin);
        Intrinsics.checkExpressionValueIsNotNull(inputLogin3, "inputLogin");
        // A non-null setError turns the error display back on by itself, so no
        // setErrorEnabled(true) is needed after the true branch disabled it.
        inputLogin3.setError(this.activity.getString(R.string.login_empty_user));
    }
}
