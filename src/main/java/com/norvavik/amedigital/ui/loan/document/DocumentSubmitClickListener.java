/*
 * Checks the personal-data form on submit in a fixed order: document number, issuing body, issuing
 * state, then mother's name. It stops at the first missing value with an error. The two text
 * fields get the error on their own layout through showFieldError, while the two picker buttons
 * use the general showError. Only when all four are filled does it submit the data and open the
 * next loan step.
 */
package com.norvavik.amedigital.ui.loan.document;

import android.view.View;
import android.widget.Button;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ext.TextInputLayoutKt;
import com.google.android.material.textfield.TextInputLayout;

final class DocumentSubmitClickListener implements View.OnClickListener {
    final PersonalDataFragment fragment;

    @Override
    public final void onClick(View view) {
        TextInputLayout textInputLayout = (TextInputLayout)this.fragment.getViewById(ResourceIds.inputDocumentNumber);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textInputLayout, "inputDocumentNumber");
        // Empty means zero length, so whitespace-only text passes this check.
        boolean isEmpty = TextInputLayoutKt.getTextValue(textInputLayout).length() == 0;
        if (isEmpty) {
            PersonalDataFragment personalDataFragment = this.fragment;
            TextInputLayout documentNumberLayout = (TextInputLayout)personalDataFragment.getViewById(ResourceIds.inputDocumentNumber);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(documentNumberLayout, "inputDocumentNumber");
            // The error is shown on the document-number layout itself rather than in a dialog.
            personalDataFragment.showFieldError(documentNumberLayout, "N\u00famero do RG \u00e9 obrigat\u00f3rio");
            return;
        }
        Button button = (Button)this.fragment.getViewById(ResourceIds.inputDocumentEmitter);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(button, "inputDocumentEmitter");
        // The button counts as unfilled only when its text is exactly empty. Any other text, such
        // as a picked entry, passes.
        boolean isBlank = kotlin.jvm.internal.Intrinsics.areEqual((Object) button.getText(), (Object) "");
        if (isBlank) {
            this.fragment.showError("\u00d3rg\u00e3o emissor \u00e9 obrigat\u00f3rio");
            return;
        }
        // The same variable is reused for the state picker button, which is checked the same way.
        button = (Button)this.fragment.getViewById(ResourceIds.inputStateEmitter);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(button, "inputStateEmitter");
        isBlank = kotlin.jvm.internal.Intrinsics.areEqual((Object) button.getText(), (Object) "");
        if (isBlank) {
            this.fragment.showError("Estado emissor \u00e9 obrigat\u00f3rio");
            return;
        }
        textInputLayout = (TextInputLayout)this.fragment.getViewById(ResourceIds.inputMotherName);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textInputLayout, "inputMotherName");
        // Uses the same zero-length test as the document number.
        isEmpty = TextInputLayoutKt.getTextValue(textInputLayout).length() == 0;
        if (isEmpty) {
            PersonalDataFragment personalDataFragment = this.fragment;
            TextInputLayout motherNameLayout = (TextInputLayout)personalDataFragment.getViewById(ResourceIds.inputMotherName);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(motherNameLayout, "inputMotherName");
            personalDataFragment.showFieldError(motherNameLayout, "Nome da m\u00e3e \u00e9 obrigat\u00f3rio");
            return;
        }
        // The data is submitted before openLoanStep, so it is handed over before navigation.
        this.fragment.submitPersonalData();
        this.fragment.openLoanStep();
    }

    DocumentSubmitClickListener(PersonalDataFragment personalDataFragment) {
        this.fragment = personalDataFragment;
    }
}
