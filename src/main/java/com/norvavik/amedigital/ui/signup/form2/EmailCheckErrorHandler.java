/*
 * Failure callback for the repository's e-mail check: it marks the e-mail field invalid with the
 * error's message and then passes the same throwable on to the wrapped onError callback.
 */
package com.norvavik.amedigital.ui.signup.form2;

import androidx.lifecycle.MutableLiveData;

import com.norvavik.amedigital.model.ValidationField;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class EmailCheckErrorHandler extends Lambda implements Function1 {
    final SignUpForm2ViewModel viewModel;
    final Function1 onError;

    @Override
    public Object invoke(Object p1) {
        invoke((Throwable) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable p1) {
        MutableLiveData<ValidationField> emailValidation = viewModel.getEmailValidation();
        String message;
        if (p1 != null) {
            message = p1.getMessage();
        } else {
            message = null;
        }
        // String.valueOf turns a null throwable or a null message into the text "null", so the
        // field always gets a non-null message.
        emailValidation.setValue(new ValidationField(false, String.valueOf(message)));
        onError.invoke(p1);
    }

    EmailCheckErrorHandler(SignUpForm2ViewModel viewModel, Function1 onError) {
        super(1);
        this.viewModel = viewModel;
        this.onError = onError;
    }
}
