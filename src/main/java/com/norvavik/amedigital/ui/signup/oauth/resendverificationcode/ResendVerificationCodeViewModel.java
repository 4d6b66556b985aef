/*
 * Drives the resend-code screen. Each of its four request methods, two taking the OAuth token and
 * two taking an Sms, sets loadingState to true and starts a use case with a callback. That
 * callback later writes a ValidationField and sets loadingState back to false. The activity
 * observes both LiveData fields, and onCleared disposes all four use cases.
 */
package com.norvavik.amedigital.ui.signup.oauth.resendverificationcode;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvavik.amedigital.usecase.oauth.AmeOAuthClearUseCase;
import com.norvavik.amedigital.usecase.oauth.AmeOAuthStoreUseCase;
import com.norvavik.amedigital.usecase.pincode.RequestSmsCodeUseCase;
import com.norvavik.amedigital.usecase.pincode.ResendSmsCodeUseCase;
import com.norvavik.amedigital.model.Sms;
import com.norvavik.amedigital.model.ValidationField;
import com.norvavik.amedigital.model.oauth.AmeOAuthToken;

import kotlin.jvm.internal.Intrinsics;

public final class ResendVerificationCodeViewModel extends ViewModel {
    /**
     * Holds the latest request outcome; only the callbacks write it, and LiveData hands this
     * latest value to each new observer.
     */
    private MutableLiveData<ValidationField> validationResult;
    /**
     * Only set to true in this class; the callbacks set it back to false when a request ends.
     */
    private final MutableLiveData<Boolean> loadingState;
    private final AmeOAuthClearUseCase requestPinCodeByWhatsappUseCase;
    private final AmeOAuthStoreUseCase requestPinCodeBySmsUseCase;
    private final ResendSmsCodeUseCase pinCodeBySmsUseCase;
    private final RequestSmsCodeUseCase whatsappPinCodeUseCase;

    public final MutableLiveData<ValidationField> getValidationResult() {
        return this.validationResult;
    }

    public final MutableLiveData<Boolean> getLoadingState() {
        return this.loadingState;
    }

    public final void requestWhatsappPinCode(AmeOAuthToken ameOAuthToken) {
        Intrinsics.checkParameterIsNotNull(ameOAuthToken, "ameOAuthToken");
        this.loadingState.setValue(true);
        String accessToken = ameOAuthToken.getAccessToken();
        String customerId = ameOAuthToken.getCustomerId();
        // customerId and origin are required: a null in either throws NullPointerException before
        // the use case starts, while the access token is passed as is.
        if (customerId == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        String origin = ameOAuthToken.getOrigin();
        if (origin == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Params gets the access token, the two checked values and the literal "password"; the
        // result arrives only through WhatsappResendCallback.
        this.requestPinCodeByWhatsappUseCase.execute(new WhatsappResendCallback(this), AmeOAuthClearUseCase.Params.Companion.create(accessToken, customerId, origin, "password"));
    }

    public final void requestSmsPinCode(AmeOAuthToken ameOAuthToken) {
        Intrinsics.checkParameterIsNotNull(ameOAuthToken, "ameOAuthToken");
        this.loadingState.setValue(true);
        String accessToken = ameOAuthToken.getAccessToken();
        String customerId = ameOAuthToken.getCustomerId();
        if (customerId == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        String origin = ameOAuthToken.getOrigin();
        if (origin == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Same token handling as the WhatsApp request, but through the other use case and
        // SmsResendCallback, whose success message names SMS.
        this.requestPinCodeBySmsUseCase.execute(new SmsResendCallback(this), AmeOAuthStoreUseCase.Params.Companion.create(accessToken, customerId, origin, "password"));
    }

    public final void sendWhatsappCode(Sms sms) {
        Intrinsics.checkParameterIsNotNull(sms, "sms");
        this.loadingState.setValue(true);
        // Used when a phone number is known: only the Sms is needed, and
        // WhatsappResendFallbackCallback reports the result.
        this.whatsappPinCodeUseCase.execute(new WhatsappResendFallbackCallback(this), RequestSmsCodeUseCase.Params.Companion.create(sms));
    }

    public final void sendSmsCode(Sms sms) {
        Intrinsics.checkParameterIsNotNull(sms, "sms");
        this.loadingState.setValue(true);
        // Params is built with its constructor here; on failure this path shows the raw throwable
        // message, not an ErrorMapper one.
        this.pinCodeBySmsUseCase.execute(new SmsResendFallbackCallback(this), new ResendSmsCodeUseCase.Params(sms));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The ViewModel owns all four use cases and disposes them here; onCleared runs once, when
        // the owner is finished for good.
        this.requestPinCodeByWhatsappUseCase.dispose();
        this.requestPinCodeBySmsUseCase.dispose();
        this.whatsappPinCodeUseCase.dispose();
        this.pinCodeBySmsUseCase.dispose();
    }

    public ResendVerificationCodeViewModel(AmeOAuthStoreUseCase b2WAuthRequestPinCodeBySMSUseCase, AmeOAuthClearUseCase b2WAuthRequestPinCodeByWhatsAppUseCase, ResendSmsCodeUseCase pinCodeBySmsUseCase, RequestSmsCodeUseCase whatsappUseCase) {
        super();
        Intrinsics.checkParameterIsNotNull(b2WAuthRequestPinCodeBySMSUseCase, "b2WAuthRequestPinCodeBySMSUseCase");
        Intrinsics.checkParameterIsNotNull(b2WAuthRequestPinCodeByWhatsAppUseCase, "b2WAuthRequestPinCodeByWhatsAppUseCase");
        Intrinsics.checkParameterIsNotNull(pinCodeBySmsUseCase, "pinCodeBySmsUseCase");
        Intrinsics.checkParameterIsNotNull(whatsappUseCase, "whatsappUseCase");
        // By type, the store use case goes to requestPinCodeBySmsUseCase and the clear use case
        // goes to requestPinCodeByWhatsappUseCase, which is the mapping the request methods use.
        this.requestPinCodeBySmsUseCase = b2WAuthRequestPinCodeBySMSUseCase;
        this.requestPinCodeByWhatsappUseCase = b2WAuthRequestPinCodeByWhatsAppUseCase;
        this.pinCodeBySmsUseCase = pinCodeBySmsUseCase;
        this.whatsappPinCodeUseCase = whatsappUseCase;
        this.validationResult = new MutableLiveData();
        this.loadingState = new MutableLiveData();
    }
}
