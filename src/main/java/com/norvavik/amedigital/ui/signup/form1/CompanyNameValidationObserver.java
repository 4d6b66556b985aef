/*
 * Reflects each company-name ValidationField on the company-name input. A valid value clears and
 * disables its error, and an invalid one shows its message there. The exception is a message
 * containing the lowercase word "internet", which raises the activity's no-connection error
 * instead.
 */
package com.norvavik.amedigital.ui.signup.form1;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.ValidationField;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.text.StringsKt;

final class CompanyNameValidationObserver<T> implements Observer<ValidationField> {
    final SignUpForm1Activity activity;

    CompanyNameValidationObserver(SignUpForm1Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(ValidationField validationField) {
        CharSequence message = null;
        // A null value is treated as invalid and skips this branch.
        if (validationField != null && validationField.getValid()) {
            TextInputLayout layout = (TextInputLayout) this.activity.findViewById(ResourceIds.inputCompanyName);
            layout.setError(null);
            layout = (TextInputLayout) this.activity.findViewById(ResourceIds.inputCompanyName);
            layout.setErrorEnabled(false);
            return;
        }
        if (validationField != null) {
            message = validationField.getMessage();
        }
        // contains runs with ignoreCase false, so only the exact lowercase "internet" diverts. For
        // example, the view model's "Campo obrigatório" message lands under the field.
        if (message == null || !StringsKt.contains((CharSequence) message, (CharSequence) "internet", false)) {
            TextInputLayout layout = (TextInputLayout) this.activity.findViewById(ResourceIds.inputCompanyName);
            layout.setError(validationField != null ? validationField.getMessage() : null);
            return;
        }
        this.activity.showNoConnectionError();
    }
}
