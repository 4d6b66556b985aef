package com.norvavik.amedigital.ui.signup.oauth.data;

import com.norvavik.amedigital.model.ValidationField;
import com.norvavik.amedigital.ui.utils.Resource;

import d.g.c.JsonElement;
import d.g.c.JsonObject;

import i.Unit;
import i.f.a.Function1;
import i.f.b.Lambda;

/**
 * Success callback of the phone check. The response is expected to be an object with an entry
 * keyed by the exact cell string that was sent.
 */
final class CustomerCheckHandler extends Lambda implements Function1 {
    CustomerCheckHandler(CellViewModel viewModel, String cell) {
        super(1);
        this.viewModel = viewModel;
        this.cell = cell;
    }

    final CellViewModel viewModel;
    final String cell;

    @Override
    public Object a(Object value) {
        this.invoke((JsonElement)value);
        return Unit.a;
    }

    public final void invoke(JsonElement it) {
        JsonObject jObject = it != null ? it.c() : null;
        JsonObject cellObject = jObject != null ? jObject.b(cell) : null;
        if (cellObject != null) {
            JsonElement customerFound = cellObject.a("customerFound");
            // Only a customerFound value of true marks the number as taken. A null response, a
            // missing entry or a missing key all count as valid.
            if (customerFound != null && customerFound.a()) {
                this.viewModel.getResultLiveData().b(Resource.Factory.success(new ValidationField(false, "Telefone já cadastrado")));
                return;
            }
        }

        // Both outcomes are posted as SUCCESS. Validity travels in ValidationField, not in the
        // status.
        this.viewModel.getResultLiveData().b(Resource.Factory.success(new ValidationField(true, "")));
    }
}
