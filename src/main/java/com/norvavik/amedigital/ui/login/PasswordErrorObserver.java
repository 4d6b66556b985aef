/*
 * Shows or clears the error on LoginActivity's password input layout from a Boolean LiveData. A
 * true value turns the error area off and clears its text; false or null shows the empty-password
 * message.
 */
package com.norvavik.amedigital.ui.login;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;

final class PasswordErrorObserver<T> implements Observer<Boolean> {

    final LoginActivity activity;

    PasswordErrorObserver(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onChanged(Boolean bool) {
        if (Intrinsics.areEqual(bool, (Object) true)) {
            TextInputLayout inputPassword = (TextInputLayout) this.activity.findViewCached(ResourceIds.inputPassword);
            Intrinsics.checkExpressionValueIsNotNull(inputPassword, "inputPassword");
            // Here errors are disabled before the text is cleared, the reverse of the user-field
            // observer; after both calls the layout shows no error either way.
            inputPassword.setErrorEnabled(false);
            TextInputLayout inputPassword2 = (TextInputLayout) this.activity.findViewCached(ResourceIds.inputPassword);
            Intrinsics.checkExpressionValueIsNotNull(inputPassword2, "inputPassword");
            inputPassword2.setError(null);
            return;
        }
        TextInputLayout inputPassword3 = (TextInputLayout) this.activity.findViewCached(ResourceIds.inputPassword);
        Intrinsics.checkExpressionValueIsNotNull(inputPassword3, "inputPassword");
        // A non-null setError re-enables the error display, so the earlier setErrorEnabled(false)
        // needs no undoing.
        inputPassword3.setError(this.activity.getString(R.string.login_empty_password));
    }
}
