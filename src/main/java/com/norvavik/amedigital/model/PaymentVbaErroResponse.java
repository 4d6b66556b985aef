/*
 * Payment response that carries an error type and a message. It passes null as the first
 * PaymentResponse argument and checks both strings only after the super call returns.
 */
package com.norvavik.amedigital.model;

import com.norvavik.amedigital.model.response.PaymentResponse;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentVbaErroResponse extends PaymentResponse {
    public PaymentVbaErroResponse(String tError, String msgError) {
        super(null, tError, msgError);
        Intrinsics.checkParameterIsNotNull(tError, "tError");
        Intrinsics.checkParameterIsNotNull(msgError, "msgError");
    }
}
