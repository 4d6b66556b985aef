/*
 * Success callback for the phone check: it reads the JSON reply, whose member key is the phone
 * number itself, and writes a valid or invalid ValidationField into the view model's LiveData.
 */
package com.norvavik.amedigital.ui.signup.oauth.data;

import com.norvavik.amedigital.model.ValidationField;
import com.norvavik.amedigital.ui.utils.Resource;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class CustomerCheckHandler extends Lambda implements Function1 {
    CustomerCheckHandler(CellViewModel viewModel, String cell) {
        super(1);
        this.viewModel = viewModel;
        this.cell = cell;
    }

    final CellViewModel viewModel;
    final String cell;

    @Override
    public Object invoke(Object value) {
        this.invoke((JsonElement)value);
        return Unit.INSTANCE;
    }

    public final void invoke(JsonElement it) {
        // A null reply, no member for this number, or no customerFound flag each fall through to
        // the valid result.
        JsonObject jObject = it != null ? it.getAsJsonObject() : null;
        JsonObject cellObject = jObject != null ? jObject.getAsJsonObject(cell) : null;
        if (cellObject != null) {
            JsonElement customerFound = cellObject.get("customerFound");
            // Example: for cell "12345678901", the reply {"12345678901":{"customerFound":true}}
            // gives an invalid field with the fixed message, while a false flag gives valid.
            if (customerFound != null && customerFound.getAsBoolean()) {
                this.viewModel.getResultLiveData().setValue(Resource.Factory.success(new ValidationField(false, "Telefone já cadastrado")));
                return;
            }
        }

        this.viewModel.getResultLiveData().setValue(Resource.Factory.success(new ValidationField(true, "")));
    }
}
