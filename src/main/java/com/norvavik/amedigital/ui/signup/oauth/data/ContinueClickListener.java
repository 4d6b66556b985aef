/*
 * Handles the continue button: when the OAuth token says a customer must be created, it checks the
 * typed phone number first; otherwise it goes straight to SMS validation.
 */
package com.norvavik.amedigital.ui.signup.oauth.data;

import android.view.View;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ext.TextInputLayoutKt;
import com.norvavik.amedigital.ui.utils.MaskFormatter;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;

final class ContinueClickListener implements View.OnClickListener {
    ContinueClickListener(PhoneFormFragment screen) {
        this.screen = screen;
    }

    final PhoneFormFragment screen;

    @Override
    public final void onClick(View it) {
        if (this.screen.getAmeOAuthToken().getNeedCreateCustomer()) {
            CellViewModel viewModel = screen.getViewModel();
            MaskFormatter formatter = MaskFormatter.INSTANCE;
            TextInputLayout inputCell = (TextInputLayout)screen.requireView().findViewById(ResourceIds.inputCell);
            Intrinsics.checkExpressionValueIsNotNull(inputCell, "inputCell");
            // The field text passes through MaskFormatter.stripNonDigits before the check, and the
            // outcome comes back later through the view model's LiveData, not from this call.
            viewModel.checkCellPhone(formatter.stripNonDigits(TextInputLayoutKt.getTextValue(inputCell)));
        } else {
            this.screen.navigateToSmsValidation();
        }

    }
}
