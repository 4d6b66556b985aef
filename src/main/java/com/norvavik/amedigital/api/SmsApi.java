package com.norvavik.amedigital.api;

import com.norvavik.amedigital.model.Sms;

/**
 * validateSms receives its code inside an Sms object, not as a String.
 */
public interface SmsApi {

    g.b.b_2 sendSms(Sms request);

    /**
     * The phone is a separate argument, ahead of the Sms body.
     */
    g.b.b_2 sendSmsTo(
        String phone,
        Sms request
    );

    g.b.b_2 validateSms(Sms otpCode);
}
