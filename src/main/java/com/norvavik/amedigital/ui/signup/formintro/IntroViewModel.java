/*
 * View model for the sign-up intro step. validateDocument posts a loading Resource, reduces the
 * input to its digits, picks CPF or CNPJ and asks AuthRepository to check it. It passes
 * CustomerCheckCallback and ErrorCallback, which post the final success or error to the same
 * LiveData. The screen observes that LiveData through getResult.
 */
package com.norvavik.amedigital.ui.signup.formintro;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvavik.amedigital.ext.DocumentValidationKt;
import com.norvavik.amedigital.model.enums.DocumentType;
import com.norvavik.amedigital.repository.AuthRepository;
import com.norvavik.amedigital.ui.utils.MaskFormatter;
import com.norvavik.amedigital.ui.utils.Resource;

import br.com.concretesolutions.canarinho.validator.Validador;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class IntroViewModel extends ViewModel {
    private AuthRepository authRepository;
    /**
     * Single LiveData written by this class and by both callbacks. LiveData.setValue must run on
     * the main thread, so the repository has to invoke the callbacks there.
     */
    private MutableLiveData<Resource<Boolean>> resultLiveData;

    public final void validateDocument(String document) {
        Intrinsics.checkParameterIsNotNull(document, "document");
        this.resultLiveData.setValue(Resource.factory.loading());
        String digits = MaskFormatter.INSTANCE.stripNonDigits(document);
        Validador validator = Validador.CPF;
        Intrinsics.checkExpressionValueIsNotNull(validator, "Validador.CPF");
        // A document that passes the CPF check is sent as CPF, anything else as CNPJ
        DocumentType type = DocumentValidationKt.isValidWithBypass(validator, digits) == true ? DocumentType.CPF : DocumentType.CNPJ;
        // The digits string is also the JSON key that CustomerCheckCallback looks up in the reply.
        this.authRepository.checkDocument(digits, type, (Function1) (new CustomerCheckCallback(this, digits)), (Function1) (new ErrorCallback(this)));
    }

    public final MutableLiveData<Resource<Boolean>> getResult() {
        return this.resultLiveData;
    }

    public IntroViewModel(AuthRepository authenticationRepository) {
        super();
        Intrinsics.checkParameterIsNotNull(authenticationRepository, "authenticationRepository");
        this.authRepository = authenticationRepository;
        this.resultLiveData = new MutableLiveData<>();
    }

}
