package com.norvavik.amedigital.ui.signup.form2;

import com.norvavik.amedigital.model.ValidationField;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Success callback of the e-mail check. The response carries an entry keyed by the e-mail sent,
 * with a "customerFound" flag; only a true flag stops the form with the e-mail marked invalid.
 */
final class EmailCheckCallback extends Lambda implements Function1 {
    final SignUpForm2ViewModel viewModel;
    final String email;
    final Function1 onError;
    final Function1 onSuccess;

    @Override
    public Object invoke(Object p1) {
        invoke((JsonElement) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(JsonElement p1) {
        JsonObject body = p1 != null && p1.isJsonObject() ? p1.getAsJsonObject() : null;
        // The lookup key is the exact e-mail string that was sent. getAsJsonObject fails if that
        // entry exists but is not an object.
        JsonObject entry = body != null ? body.getAsJsonObject(email) : null;
        JsonElement found = entry != null ? entry.get("customerFound") : null;
        if (found != null && found.getAsBoolean()) {
            viewModel.getEmailValidation().setValue(new ValidationField(false, "E-mail já cadastrado"));
            onError.invoke(null);
            return;
        }
        // The field is set valid before onSuccess runs, so its observers clear the error first.
        viewModel.getEmailValidation().setValue(new ValidationField(true, ""));
        onSuccess.invoke(p1);
    }

    EmailCheckCallback(SignUpForm2ViewModel viewModel, String email, Function1 onError, Function1 onSuccess) {
        super(1);
        this.viewModel = viewModel;
        this.email = email;
        this.onError = onError;
        this.onSuccess = onSuccess;
    }
}
