/*
 * Handles the cell check response for SignUpForm2ViewModel. It looks up the entry for the cell,
 * sets cellValidation, and then calls onError or onSuccess. Example: when the entry for the cell
 * digits sent holds customerFound true, the field is marked with "Telefone já cadastrado" and
 * onError is called with null. A false flag, a missing entry or a non-object body marks the field
 * valid and passes the whole response to onSuccess.
 */
package com.norvavik.amedigital.ui.signup.form2;

import com.norvavik.amedigital.model.ValidationField;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Success callback of the cell check. The response carries an entry keyed by the cell sent, with
 * a "customerFound" flag; only a true flag stops the form with the cell marked invalid.
 */
final class PhoneCheckCallback extends Lambda implements Function1 {
    final SignUpForm2ViewModel viewModel;
    final String cell;
    final Function1 onError;
    final Function1 onSuccess;

    @Override
    public Object invoke(Object p1) {
        invoke((JsonElement) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(JsonElement p1) {
        JsonObject body = p1 != null && p1.isJsonObject() ? p1.getAsJsonObject() : null;
        // The key is the cell string as sent, which is the digits only, with the mask already
        // stripped. getAsJsonObject fails if that entry exists but is not an object.
        JsonObject entry = body != null ? body.getAsJsonObject(cell) : null;
        JsonElement found = entry != null ? entry.get("customerFound") : null;
        if (found != null && found.getAsBoolean()) {
            viewModel.getCellValidation().setValue(new ValidationField(false, "Telefone já cadastrado"));
            onError.invoke(null);
            return;
        }
        // The field is set valid before onSuccess runs, so its observers clear the error first.
        viewModel.getCellValidation().setValue(new ValidationField(true, ""));
        onSuccess.invoke(p1);
    }

    PhoneCheckCallback(SignUpForm2ViewModel viewModel, String cell, Function1 onError, Function1 onSuccess) {
        super(1);
        this.viewModel = viewModel;
        this.cell = cell;
        this.onError = onError;
        this.onSuccess = onSuccess;
    }
}
