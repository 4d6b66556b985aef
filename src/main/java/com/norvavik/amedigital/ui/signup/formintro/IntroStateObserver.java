/*
 * Turns the intro view model's Resource<Boolean> into screen actions. Loading calls showLoading
 * and an error shows the Resource message. Success hides loading, reads the document typed in the
 * CPF/CNPJ field, and moves to the first form with a flag saying whether the document passes the
 * CPF check. A null result or null status does nothing.
 */
package com.norvavik.amedigital.ui.signup.formintro;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ext.DocumentValidationKt;
import com.norvavik.amedigital.ext.TextInputLayoutKt;
import com.norvavik.amedigital.ui.utils.Resource;
import com.google.android.material.textfield.TextInputLayout;

import br.com.concretesolutions.canarinho.validator.Validador;
import kotlin.jvm.internal.Intrinsics;

final class IntroStateObserver<T> implements Observer<Resource<Boolean>> {
    final SignUpIntroActivity activity;

    @Override
    public final void onChanged(Resource<Boolean> result) {
        Resource.Status status;
        if (result != null) {
            status = result.getStatus();
        } else {
            status = null;
        }

        if (status != null) {
            switch (status) {
                case LOADING:
                    this.activity.showLoading();
                    break;
                case ERROR:
                    this.activity.showError(result.getMessage());
                    break;
                case SUCCESS:
                    this.activity.hideLoading();
                    TextInputLayout layout = (TextInputLayout) this.activity.findViewById(ResourceIds.inputCPFCNPJ);
                    Intrinsics.checkExpressionValueIsNotNull(layout, "inputCPFCNPJ");
                    // The document is read from the field when success arrives, because the result
                    // carries only a Boolean and not the submitted text.
                    String document = TextInputLayoutKt.getTextValue(layout);
                    Validador validator = Validador.CPF;
                    Intrinsics.checkExpressionValueIsNotNull(validator, "Validador.CPF");
                    // The CPF flag is computed again from the field text, using the same validator
                    // the view model used to choose the lookup type.
                    boolean isCpf = DocumentValidationKt.isValidWithBypass(validator, document);
                    this.activity.navigateToForm1(isCpf, document);
                    break;
                default:
                    break;
            }
        }

    }

    IntroStateObserver(SignUpIntroActivity activity) {
        this.activity = activity;
    }
}
