/*
 * Implements the SMS interface by forwarding each call to one SmsValidationApi after null checks.
 * Each interface method reaches a service method with a different name: sendSms calls
 * validateWhatsappCode, validateSms calls sendSmsValidation, and sendSmsTo calls validateSmsCode.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.api.SmsApi;
import com.norvavik.amedigital.model.Sms;
import com.norvavik.amedigital.repository.api.SmsValidationApi;
import io.reactivex.Completable;
import kotlin.jvm.internal.Intrinsics;

public final class PinCodeRepositoryImpl implements SmsApi {
    private final SmsValidationApi pinCodeService;

    @Override
    public Completable sendSms(Sms sms) {
        Intrinsics.checkParameterIsNotNull(sms, "sms");
        return this.pinCodeService.validateWhatsappCode(sms);
    }

    @Override
    public Completable validateSms(Sms sms) {
        Intrinsics.checkParameterIsNotNull(sms, "sms");
        return this.pinCodeService.sendSmsValidation(sms);
    }

    @Override
    public Completable sendSmsTo(String smsCode, Sms sms) {
        Intrinsics.checkParameterIsNotNull(smsCode, "smsCode");
        Intrinsics.checkParameterIsNotNull(sms, "sms");
        // The code is passed as its own argument ahead of the Sms, in that order.
        return this.pinCodeService.validateSmsCode(smsCode, sms);
    }

    public PinCodeRepositoryImpl(SmsValidationApi pinCodeValidationService) {
        Intrinsics.checkParameterIsNotNull(pinCodeValidationService, "pinCodeValidationService");
        this.pinCodeService = pinCodeValidationService;
    }
}
