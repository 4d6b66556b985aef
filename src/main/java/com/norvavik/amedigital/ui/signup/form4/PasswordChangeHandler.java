/*
 * Kotlin one-argument callback that receives a text value. It asks
 * SignUpForm4ViewModel.checkConfirmPassword to compare that text with the current text of the
 * activity's inputPassword layout. The outcome reaches the screen only through the view model's
 * validation LiveData.
 */
package com.norvavik.amedigital.ui.signup.form4;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ext.TextInputLayoutKt;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PasswordChangeHandler extends Lambda implements Function1 {
    final SignUpForm4Activity activity;

    @Override
    public Object invoke(Object obj) {
        validatePassword((String) obj);
        return Unit.INSTANCE;
    }

    public final void validatePassword(String text) {
        Intrinsics.checkParameterIsNotNull(text, "it");
        SignUpForm4ViewModel viewModel = this.activity.getViewModelOf();
        TextInputLayout textInputLayout = (TextInputLayout) this.activity.findViewById(ResourceIds.inputPassword);
        Intrinsics.checkExpressionValueIsNotNull(textInputLayout, "inputPassword");
        // The layout text is the password argument and the received text is the confirmation, so
        // the eight-character check applies to the received text. For example, "abcd1234" in both
        // marks the confirmation and the password valid.
        viewModel.checkConfirmPassword(TextInputLayoutKt.getTextValue(textInputLayout), text);
    }

    PasswordChangeHandler(SignUpForm4Activity signUpForm4Activity) {
        super(1);
        this.activity = signUpForm4Activity;
    }
}
