/*
 * Holds the state of the sign-up step where an SMS code is sent and checked. sendPinCode and
 * checkPinCode each set loading to true and then run a use case. That use case's callback writes
 * the outcome into pinSendResult or checkPinResult and sets loading back to false. The user whose
 * phone number is used is kept in userData through setUser, and both use cases are disposed when
 * the view model is cleared.
 */
package com.norvavik.amedigital.ui.signup.form3;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.norvavik.amedigital.model.NewUser;
import com.norvavik.amedigital.model.Sms;
import com.norvavik.amedigital.model.ValidationField;
import com.norvavik.amedigital.usecase.pincode.ResendSmsCodeUseCase;
import com.norvavik.amedigital.usecase.pincode.ValidateSmsCodeUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class Form3ViewModel extends ViewModel {
    private final ValidateSmsCodeUseCase checkPinCodeUseCase;
    private MutableLiveData<ValidationField> checkPinResult = new MutableLiveData<>();
    /**
     * Starts with no value, so its observers see nothing until the first request sets it to true.
     */
    private final MutableLiveData<Boolean> loading;
    private final ResendSmsCodeUseCase pinCodeBySmsUseCase;
    private MutableLiveData<ValidationField> pinSendResult = new MutableLiveData<>();
    private final MutableLiveData<Boolean> resendEnabled;
    private MutableLiveData<NewUser> userData = new MutableLiveData<>();

    @Override
    protected void onCleared() {
        super.onCleared();
        // This is the last call the view model receives, so both use cases are released here.
        this.checkPinCodeUseCase.dispose();
        this.pinCodeBySmsUseCase.dispose();
    }

    public final MutableLiveData<ValidationField> getPinSendResult() {
        return this.pinSendResult;
    }

    public final MutableLiveData<NewUser> getUser() {
        return this.userData;
    }

    public final MutableLiveData<ValidationField> getCheckPinResult() {
        return this.checkPinResult;
    }

    public final MutableLiveData<Boolean> getLoading() {
        return this.loading;
    }

    public final void setUser(NewUser newUser) {
        this.userData.setValue(newUser);
    }

    public final void sendPinCode(Sms sms) {
        Intrinsics.checkParameterIsNotNull(sms, "sms");
        // LiveData.setValue must run on the main thread, so this method and checkPinCode have to
        // be called from UI code.
        this.loading.setValue(true);
        // Each call gets a new PinCodeBySmsCallback, which sets pinSendResult and then clears
        // loading on every outcome.
        this.pinCodeBySmsUseCase.execute(new PinCodeBySmsCallback(this), ResendSmsCodeUseCase.Params.Companion.create(sms));
    }

    public final void checkPinCode(String str, Sms sms) {
        Intrinsics.checkParameterIsNotNull(str, "smsCode");
        Intrinsics.checkParameterIsNotNull(sms, "sms");
        this.loading.setValue(true);
        // str is the joined SMS code, checked against the number held in sms; the
        // CheckPinCodeObserver reports the result to checkPinResult.
        this.checkPinCodeUseCase.execute(new CheckPinCodeObserver(this), ValidateSmsCodeUseCase.Params.Companion.create(str, sms));
    }

    public Form3ViewModel(ResendSmsCodeUseCase resendSmsCodeUseCase, ValidateSmsCodeUseCase validateSmsCodeUseCase) {
        super();
        Intrinsics.checkParameterIsNotNull(resendSmsCodeUseCase, "pinCodeBySmsUseCase");
        Intrinsics.checkParameterIsNotNull(validateSmsCodeUseCase, "checkPinCodeUseCase");
        this.pinCodeBySmsUseCase = resendSmsCodeUseCase;
        this.checkPinCodeUseCase = validateSmsCodeUseCase;
        this.resendEnabled = new MutableLiveData<>();
        this.loading = new MutableLiveData<>();
        this.resendEnabled.setValue(false);
    }
}
