/*
 * Submit handler for the card-number form. It clears the previous error on the card input layout,
 * hides the keyboard, reads the typed card id and passes it to the view model's validateCardId.
 */
package com.norvavik.amedigital.ui.transportcard.cardinput;

import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.utils.KeyboardVisibilityListener;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;

final class SubmitClickListener implements View.OnClickListener {
    final /* synthetic */ TransportDataUserFragment fragment;

    @Override
    final public void onClick(View view) {
        String obj;
        TextInputLayout textInputLayout = (TextInputLayout) this.fragment.findCachedView(ResourceIds.inputTransportCardId);
        // The Kotlin check throws if the cached lookup returned null, so the input layout must
        // already be in the fragment's view.
        Intrinsics.checkExpressionValueIsNotNull(textInputLayout, "inputTransportCardId");
        // Clearing the error first keeps a stale message from staying on screen if the new input
        // passes validation.
        textInputLayout.setError(null);
        KeyboardVisibilityListener.Companion companion = KeyboardVisibilityListener.Companion;
        TextInputLayout textInputLayout2 = (TextInputLayout) this.fragment.findCachedView(ResourceIds.inputTransportCardId);
        Intrinsics.checkExpressionValueIsNotNull(textInputLayout2, "inputTransportCardId");
        // The keyboard is hidden through the input layout, so it closes before validation runs.
        companion.hideKeyboard(textInputLayout2);
        TransportDataUserViewModel transportDataUserViewModel = this.fragment.getTransportDataUserViewModel();
        // Unlike the layout, the edit text is null-checked rather than asserted. A missing view or
        // a null Editable both yield a null card id, which validateCardId receives as is.
        AppCompatEditText appCompatEditText = (TextInputEditText) this.fragment.findCachedView(ResourceIds.etTransportCardId);
        if (appCompatEditText != null) {
            Editable text = appCompatEditText.getText();
            obj = text != null ? text.toString() : null;
        } else {
            obj = null;
        }
        transportDataUserViewModel.validateCardId(obj);
    }

    SubmitClickListener(TransportDataUserFragment fragment) {
        this.fragment = fragment;
    }
}
