package com.norvavik.amedigital.ui.signup.form3;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.w;

import com.norvavik.amedigital.model.NewUser;
import com.norvavik.amedigital.model.Sms;
import com.norvavik.amedigital.model.ValidationField;
import com.norvavik.amedigital.usecase.pincode.ResendSmsCodeUseCase;
import com.norvavik.amedigital.usecase.pincode.ValidateSmsCodeUseCase;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the state of the SMS code step: user data, pin send and check results, and loading.
 */
public final class Form3ViewModel extends ViewModel {
    private final ValidateSmsCodeUseCase checkPinCodeUseCase;
    private w<ValidationField> checkPinResult = new w<>();
    private final w<Boolean> loading;
    private final ResendSmsCodeUseCase pinCodeBySmsUseCase;
    private w<ValidationField> pinSendResult = new w<>();
    private final w<Boolean> resendEnabled;
    private w<NewUser> userData = new w<>();

    @Override
    protected void onCleared() {
        super.onCleared();
        // Both use cases are disposed here, once the view model is cleared.
        this.checkPinCodeUseCase.dispose();
        this.pinCodeBySmsUseCase.dispose();
    }

    public final w<ValidationField> getPinSendResult() {
        return this.pinSendResult;
    }

    public final w<NewUser> getUser() {
        return this.userData;
    }

    public final w<ValidationField> getCheckPinResult() {
        return this.checkPinResult;
    }

    public final w<Boolean> getLoading() {
        return this.loading;
    }

    public final void setUser(NewUser newUser) {
        this.userData.b(newUser);
    }

    /**
     * The real outcome comes later through PinCodeBySmsCallback, which sets pinSendResult and
     * loading again.
     */
    public final void sendPinCode(Sms sms) {
        Intrinsics.checkParameterIsNotNull(sms, "sms");
        this.loading.b(true);
        this.pinSendResult.b(new ValidationField(true, ""));
        this.loading.b(false);
        this.pinCodeBySmsUseCase.execute(new PinCodeBySmsCallback(this), ResendSmsCodeUseCase.Params.Companion.create(sms));
    }

    /**
     * loading stays true until CheckPinCodeObserver reports success or failure.
     */
    public final void checkPinCode(String str, Sms sms) {
        // The null check names this parameter smsCode.
        Intrinsics.checkParameterIsNotNull(str, "smsCode");
        Intrinsics.checkParameterIsNotNull(sms, "sms");
        this.loading.b(true);
        this.checkPinCodeUseCase.execute(new CheckPinCodeObserver(this), ValidateSmsCodeUseCase.Params.Companion.create(str, sms));
    }

    /**
     * The resend use case comes first and the validate use case second, matching
     * Form3ViewModelFactory.
     */
    public Form3ViewModel(ResendSmsCodeUseCase resendSmsCodeUseCase, ValidateSmsCodeUseCase validateSmsCodeUseCase) {
        super();
        Intrinsics.checkParameterIsNotNull(resendSmsCodeUseCase, "pinCodeBySmsUseCase");
        Intrinsics.checkParameterIsNotNull(validateSmsCodeUseCase, "checkPinCodeUseCase");
        this.pinCodeBySmsUseCase = resendSmsCodeUseCase;
        this.checkPinCodeUseCase = validateSmsCodeUseCase;
        this.resendEnabled = new w<>();
        this.loading = new w<>();
        this.resendEnabled.b(false);
    }
}
