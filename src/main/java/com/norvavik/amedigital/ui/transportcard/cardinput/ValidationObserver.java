/*
 * Observer of card-id validation results. A valid field triggers the fragment's product request;
 * otherwise the field's message is shown as the error on the card input layout.
 */
package com.norvavik.amedigital.ui.transportcard.cardinput;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.ValidationField;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;

final class ValidationObserver<T> implements Observer<ValidationField> {
    final /* synthetic */ TransportDataUserFragment fragment;

    @Override
    public final void onChanged(ValidationField validationField) {
        // A field whose getValid is false sets its message as the error and returns early, so no
        // product request is made for invalid input.
        if (validationField == null || !validationField.getValid())  {
            TextInputLayout textInputLayout = (TextInputLayout) this.fragment.findCachedView(ResourceIds.inputTransportCardId);
            Intrinsics.checkExpressionValueIsNotNull(textInputLayout, "inputTransportCardId");
            textInputLayout.setError(validationField.getMessage());
            return;
        }
        this.fragment.requestProductsForCard();
    }

    ValidationObserver(TransportDataUserFragment fragment) {
        this.fragment = fragment;
    }
}
