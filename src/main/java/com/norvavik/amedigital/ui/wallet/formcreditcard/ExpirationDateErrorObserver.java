/*
 * Shows or clears the expiration-date error on inputCreditCardExpirationDate each time the view
 * model publishes a ValidationField for that field. A valid result clears the error and disables
 * error display. An invalid result with any message other than "" shows that message, and an
 * invalid result with "" leaves the field as it is.
 */
package com.norvavik.amedigital.ui.wallet.formcreditcard;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.model.ValidationField;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;

final class ExpirationDateErrorObserver<T> implements Observer<ValidationField> {
    final FormCreditCardActivity activity;

    ExpirationDateErrorObserver(FormCreditCardActivity formCreditCardActivity) {
        this.activity = formCreditCardActivity;
    }

    @Override
    public final void onChanged(ValidationField validationField) {
        TextInputLayout textInputLayout;
        // Example: (false, "Campo obrigatório") sets that text as the error, while the
        // constructor's (false, "") returns without touching the view.
        if (validationField == null || !validationField.getValid()) {
            if (!Intrinsics.areEqual(validationField != null ? (Object) validationField.getMessage() : (Object) null, (Object) "")) {
                textInputLayout = (TextInputLayout) this.activity._$_findCachedViewById(R.id.inputCreditCardExpirationDate);
                Intrinsics.checkExpressionValueIsNotNull(textInputLayout, "inputCreditCardExpirationDate");
                textInputLayout.setError(validationField != null ? validationField.getMessage() : null);
                return;
            }
            return;
        }
        // In the valid branch the layout is looked up again before each call, and both lookups
        // return the same inputCreditCardExpirationDate view.
        textInputLayout = (TextInputLayout) this.activity._$_findCachedViewById(R.id.inputCreditCardExpirationDate);
        Intrinsics.checkExpressionValueIsNotNull(textInputLayout, "inputCreditCardExpirationDate");
        textInputLayout.setError(null);
        textInputLayout = (TextInputLayout) this.activity._$_findCachedViewById(R.id.inputCreditCardExpirationDate);
        Intrinsics.checkExpressionValueIsNotNull(textInputLayout, "inputCreditCardExpirationDate");
        textInputLayout.setErrorEnabled(false);
    }
}
