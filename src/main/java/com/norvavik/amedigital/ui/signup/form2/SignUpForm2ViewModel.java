/*
 * Holds the state of the second sign-up form and chains its checks. submitForm sets loading and
 * validateEmails compares the two e-mails locally, then asks the repository to check the e-mail;
 * the success callback it is given, SendVerificationAction, then asks the repository to check the
 * cell number. The callback classes of this package write each outcome back into the LiveData
 * fields, so observers see validation messages, loading and codeSent change.
 */
package com.norvavik.amedigital.ui.signup.form2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.norvavik.amedigital.model.NewUser;
import com.norvavik.amedigital.model.ValidationField;
import com.norvavik.amedigital.repository.AuthRepository;

import com.google.gson.JsonElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SignUpForm2ViewModel extends ViewModel {
    private final AuthRepository authenticationRepository;
    private MutableLiveData<NewUser> newUser;
    private MutableLiveData<ValidationField> emailValidation;
    private MutableLiveData<ValidationField> emailMatchValidation;
    private MutableLiveData<ValidationField> cellValidation;
    private final MutableLiveData<Boolean> codeSent;
    private final MutableLiveData<Boolean> loading;

    public SignUpForm2ViewModel(AuthRepository authRepository) {
        super();
        Intrinsics.checkParameterIsNotNull(authRepository, "authenticationRepository");
        this.authenticationRepository = authRepository;
        this.newUser = new MutableLiveData<>();
        this.emailValidation = new MutableLiveData<>();
        this.emailMatchValidation = new MutableLiveData<>();
        this.cellValidation = new MutableLiveData<>();
        this.codeSent = new MutableLiveData<>();
        this.loading = new MutableLiveData<>();
        // codeSent starts at false so observers get a defined value before any send; loading stays
        // unset until submitForm.
        this.codeSent.setValue(Boolean.valueOf(false));
    }

    // Gives the callback classes of this package access to checkCell.
    public static final void accessCheckCell(SignUpForm2ViewModel viewModel, String cell, Function1 onSuccess, Function1 onError) {
        viewModel.checkCell(cell, onSuccess, onError);
    }

    public final MutableLiveData<NewUser> getNewUser() {
        return this.newUser;
    }

    public final MutableLiveData<ValidationField> getCellValidation() {
        return this.cellValidation;
    }

    public final MutableLiveData<ValidationField> getEmailMatchValidation() {
        return this.emailMatchValidation;
    }

    public final MutableLiveData<ValidationField> getEmailValidation() {
        return this.emailValidation;
    }

    public final MutableLiveData<Boolean> getLoading() {
        return this.loading;
    }

    public final MutableLiveData<Boolean> getCodeSent() {
        return this.codeSent;
    }

    /**
     * LiveData.setValue must run on the main thread, as must every setValue in this view model and
     * its callbacks.
     */
    public final void setNewUser(NewUser newUser) {
        this.newUser.setValue(newUser);
    }

    private final void checkCell(String cell, Function1<? super JsonElement, Unit> onSuccess, Function1<? super Throwable, Unit> onError) {
        // The repository gets PhoneCheckCallback, which carries the cell and both caller
        // callbacks, and ErrorCallback, which carries only onError.
        this.authenticationRepository.checkCellPhone(cell, new PhoneCheckCallback(this, cell, onError, onSuccess), new ErrorCallback(this, onError));
    }

    private final void validateEmails(String email, String confirmEmail, Function1<? super JsonElement, Unit> onSuccess, Function1<? super Throwable, Unit> onError) {
        if (!Intrinsics.areEqual((Object) email, (Object) confirmEmail)) {
            // A mismatch ends the flow here: neither the repository nor onError is called, so
            // loading is cleared directly.
            this.emailMatchValidation.setValue(new ValidationField(false, "E-mail e confirmação de e-mail estão diferentes."));
            this.loading.setValue(Boolean.valueOf(false));
            return;
        }
        this.emailMatchValidation.setValue(new ValidationField(true, ""));
        this.authenticationRepository.checkEmail(email, new EmailCheckCallback(this, email, onError, onSuccess), new EmailCheckErrorHandler(this, onError));
    }

    public final void submitForm(String email, String confirmEmail, String cell) {
        Intrinsics.checkParameterIsNotNull(email, "email");
        Intrinsics.checkParameterIsNotNull(confirmEmail, "confirmEmail");
        Intrinsics.checkParameterIsNotNull(cell, "cell");
        // Loading goes true before any check, and the shown callbacks set it back to false on
        // their paths: mismatch, e-mail failure, and phone success or failure.
        this.loading.setValue(Boolean.valueOf(true));
        Function1 res = new ResetLoadingHandler(this);
        validateEmails(email, confirmEmail, new SendVerificationAction(this, cell), res);
    }
}
