/*
 * Copies the view model's password ValidationField onto the inputPassword layout. An invalid or
 * absent result shows its message as the field error, and a valid result disables and clears the
 * error. The layout is fetched by id again on each change.
 */
package com.norvavik.amedigital.ui.signup.form4;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.ValidationField;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;

final class PasswordErrorObserver<T> implements Observer<ValidationField> {
    final SignUpForm4Activity activity;

    PasswordErrorObserver(SignUpForm4Activity signUpForm4Activity) {
        this.activity = signUpForm4Activity;
    }

    @Override
    public final void onChanged(ValidationField validationField) {
        TextInputLayout textInputLayout;
        // A null value takes the invalid path and sets a null error, so the text is cleared but
        // error display stays enabled.
        if (validationField == null || !validationField.getValid()) {
            textInputLayout = (TextInputLayout) this.activity.findViewById(ResourceIds.inputPassword);
            Intrinsics.checkExpressionValueIsNotNull(textInputLayout, "inputPassword");
            textInputLayout.setError(validationField != null ? validationField.getMessage() : null);
            return;
        }
        textInputLayout = (TextInputLayout) this.activity.findViewById(ResourceIds.inputPassword);
        Intrinsics.checkExpressionValueIsNotNull(textInputLayout, "inputPassword");
        // Error display is disabled before the message is cleared, which hides the error view. The
        // next non-empty setError turns it back on.
        textInputLayout.setErrorEnabled(false);
        textInputLayout = (TextInputLayout) this.activity.findViewById(ResourceIds.inputPassword);
        Intrinsics.checkExpressionValueIsNotNull(textInputLayout, "inputPassword");
        textInputLayout.setError(null);
    }
}
