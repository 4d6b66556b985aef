/*
 * Kotlin one-argument callback that reruns password validation each time it receives a text value.
 * It pairs that text with the current contents of the activity's inputConfirmPassword layout.
 * Results reach the screen only through the view model's validation LiveData, never through a
 * return value.
 */
package com.norvavik.amedigital.ui.signup.form4;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ext.TextInputLayoutKt;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ConfirmPasswordChangeHandler extends Lambda implements Function1 {
    final SignUpForm4Activity activity;

    @Override
    public Object invoke(Object obj) {
        // The cast expects the caller to pass a String. Unit is returned because the Kotlin
        // function type needs a value.
        validateConfirmPassword((String) obj);
        return Unit.INSTANCE;
    }

    public final void validateConfirmPassword(String text) {
        Intrinsics.checkParameterIsNotNull(text, "it");
        SignUpForm4ViewModel viewModel = this.activity.getViewModelOf();
        TextInputLayout textInputLayout = (TextInputLayout) this.activity.findViewById(ResourceIds.inputConfirmPassword);
        Intrinsics.checkExpressionValueIsNotNull(textInputLayout, "inputConfirmPassword");
        // The received text goes in as the password argument and the layout text as the
        // confirmation, so validatePasswords applies its length check to the received text.
        viewModel.validatePasswords(text, TextInputLayoutKt.getTextValue(textInputLayout));
    }

    ConfirmPasswordChangeHandler(SignUpForm4Activity signUpForm4Activity) {
        super(1);
        this.activity = signUpForm4Activity;
    }
}
