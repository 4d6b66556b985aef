/*
 * Holds the state for this sign-up step: the password and confirm-password validation results, the
 * user being built, and the outcome of a user-score request. Text handlers call validatePasswords
 * and checkConfirmPassword, which publish ValidationField values that observers show as field
 * errors. isFormValid reads both results back to gate the next button. registerUser turns loading
 * on and asks AuthRepository for the score, and the success and error handlers write userScore,
 * responseStatus and loading back through the getters.
 */
package com.norvavik.amedigital.ui.signup.form4;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvavik.amedigital.model.NewUser;
import com.norvavik.amedigital.model.ResponseStatus;
import com.norvavik.amedigital.model.UserScore;
import com.norvavik.amedigital.model.ValidationField;
import com.norvavik.amedigital.repository.AuthRepository;

import kotlin.jvm.internal.Intrinsics;

public final class SignUpForm4ViewModel extends ViewModel {
    private final AuthRepository authenticationRepository;
    /**
     * Every LiveData here starts without a value, so isFormValid is false until both validations
     * have been set valid.
     */
    private MutableLiveData<ValidationField> confirmPasswordValidation;
    private MutableLiveData<Boolean> loading;
    private MutableLiveData<NewUser> newUser;
    private MutableLiveData<ValidationField> passwordValidation;
    private MutableLiveData<ResponseStatus> responseStatus;
    private MutableLiveData<UserScore> userScore;

    public SignUpForm4ViewModel(AuthRepository authRepository) {
        Intrinsics.checkParameterIsNotNull(authRepository, "authenticationRepository");
        this.authenticationRepository = authRepository;
        this.newUser = new MutableLiveData<>();
        this.passwordValidation = new MutableLiveData<>();
        this.confirmPasswordValidation = new MutableLiveData<>();
        this.userScore = new MutableLiveData<>();
        this.responseStatus = new MutableLiveData<>();
        this.loading = new MutableLiveData<>();
    }

    /**
     * Checks the confirmation text in a fixed order. Under eight characters fails with the length
     * message; equal to the password marks both fields valid; anything else fails with the
     * mismatch message. Length is tested first, so "abc" typed in both fields still fails on
     * length.
     */
    public final void checkConfirmPassword(String password, String confirmPassword) {
        Intrinsics.checkParameterIsNotNull(password, "password");
        Intrinsics.checkParameterIsNotNull(confirmPassword, "confirmPassword");
        String emptyText = "";
        if (confirmPassword.length() < 8) {
            this.confirmPasswordValidation.setValue(new ValidationField(false, "Sua senha deve conter letras e números e ter no mínimo 8 caracteres."));
        } else if (Intrinsics.areEqual((Object) password, (Object) confirmPassword)) {
            this.confirmPasswordValidation.setValue(new ValidationField(true, emptyText));
            // A match also validates the password field, which clears a mismatch error that
            // validatePasswords may have left there.
            this.passwordValidation.setValue(new ValidationField(true, emptyText));
        } else {
            this.confirmPasswordValidation.setValue(new ValidationField(false, "As senhas devem ser iguais"));
        }
    }

    public final MutableLiveData<NewUser> getNewUser() {
        return this.newUser;
    }

    public final MutableLiveData<UserScore> getUserScore() {
        return this.userScore;
    }

    public final MutableLiveData<ResponseStatus> getResponseStatus() {
        return this.responseStatus;
    }

    public final MutableLiveData<ValidationField> getConfirmPasswordValidation() {
        return this.confirmPasswordValidation;
    }

    public final MutableLiveData<ValidationField> getPasswordValidation() {
        return this.passwordValidation;
    }

    public final MutableLiveData<Boolean> getLoading() {
        return this.loading;
    }

    /**
     * Both results must exist and be valid. For example, a valid password with no confirmation
     * result yet returns false.
     */
    public final boolean isFormValid() {
        ValidationField validationField = this.passwordValidation.getValue();
        if (validationField == null || !validationField.getValid()) {
            return false;
        }
        validationField = this.confirmPasswordValidation.getValue();
        return validationField != null && validationField.getValid();
    }

    public final void setNewUser(NewUser newUser) {
        this.newUser.setValue(newUser);
    }

    /**
     * Checks the password text in the same order as checkConfirmPassword but reports on the
     * password field. An empty confirmation means no comparison is made yet. Example: "abcd1234"
     * with "" sets only the password valid; with "abcd1235" it marks the password invalid with the
     * mismatch message and leaves the confirmation result unchanged.
     */
    public final void validatePasswords(String password, String confirmPassword) {
        Intrinsics.checkParameterIsNotNull(password, "password");
        Intrinsics.checkParameterIsNotNull(confirmPassword, "confirmPassword");
        String emptyText = "";
        if (password.length() < 8) {
            this.passwordValidation.setValue(new ValidationField(false, "Sua senha deve conter letras e números e ter no mínimo 8 caracteres."));
        } else if (Intrinsics.areEqual((Object) confirmPassword, (Object) emptyText)) {
            // No confirmation typed yet, so only the password itself is judged.
            this.passwordValidation.setValue(new ValidationField(true, emptyText));
        } else if (Intrinsics.areEqual((Object) password, (Object) confirmPassword)) {
            this.passwordValidation.setValue(new ValidationField(true, emptyText));
            this.confirmPasswordValidation.setValue(new ValidationField(true, emptyText));
        } else {
            this.passwordValidation.setValue(new ValidationField(false, "As senhas devem ser iguais"));
        }
        isFormValid();
    }

    public final void registerUser(NewUser newUser) {
        Intrinsics.checkParameterIsNotNull(newUser, "newUser");
        // Loading is set before the request starts so the overlay shows at once; both handlers set
        // it back to false.
        this.loading.setValue(Boolean.valueOf(true));
        // Only the document number is sent. Each handler holds this view model so it can write the
        // results back.
        this.authenticationRepository.loadUserScore(newUser.getDocumentNumber(), new UserScoreSuccessHandler(this), new UserScoreErrorHandler(this));
    }
}
