/*
 * Success callback for the document lookup started in IntroViewModel. It reads the JSON reply,
 * finds the member keyed by the document digits, and posts an error Resource when that member's
 * customerFound flag is true. Otherwise it posts success(true).
 */
package com.norvavik.amedigital.ui.signup.formintro;

import com.norvavik.amedigital.model.AmeException;
import com.norvavik.amedigital.ui.utils.Resource;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class CustomerCheckCallback extends Lambda implements Function1 {
    final IntroViewModel viewModel;
    final String document;

    public final void checkCustomerExists(JsonElement response) {
        JsonObject body;
        if (response != null) {
            body = response.getAsJsonObject();
        } else {
            body = null;
        }

        // The response carries an entry per document with a "customerFound" flag
        if (body != null) {
            JsonObject entry = body.getAsJsonObject(this.document);
            if (entry != null) {
                JsonElement found = entry.get("customerFound");
                // The instanceof test also rejects a null flag. For example, document "123" with
                // reply {"123":{"customerFound":true}} ends here with an error.
                // {"123":{"customerFound":false}}, or a reply without "123", falls through to
                // success.
                if (found instanceof JsonElement && found.getAsBoolean()) {
                    this.viewModel.getResult().setValue(Resource.factory.error(new AmeException(null, null, null, (Throwable) (new Exception("CPF ou CNPJ j\u00e1 cadastrado")))));
                    // Returning keeps the success call below from overwriting the error.
                    return;
                }
            }
        }

        this.viewModel.getResult().setValue(Resource.factory.success(true));
    }

    @Override
    public Object invoke(Object value) {
        this.checkCustomerExists((JsonElement) value);
        return Unit.INSTANCE;
    }

    CustomerCheckCallback(IntroViewModel viewModel, String document) {
        super(1);
        this.viewModel = viewModel;
        this.document = document;
    }
}
