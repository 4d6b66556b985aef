/*
 * Declares SMS calls that all return Completable; sendSmsTo adds a phone String, and validateSms
 * reuses Sms.
 */
package com.norvavik.amedigital.api;

import com.norvavik.amedigital.model.Sms;

public interface SmsApi {

    io.reactivex.Completable sendSms(Sms request);

    io.reactivex.Completable sendSmsTo(
        String phone,
        Sms request
    );

    io.reactivex.Completable validateSms(Sms otpCode);
}
