/*
 * Error-only form of BilletPaymentResponse: the payment is null and both error texts must be
 * non-null, checked after the super call.
 */
package com.norvavik.amedigital.model;

import kotlin.jvm.internal.Intrinsics;

public final class BilletPaymentVbaErroResponse extends BilletPaymentResponse {
    public BilletPaymentVbaErroResponse(String tError, String msgError) {
        super(null, tError, msgError);
        Intrinsics.checkParameterIsNotNull(tError, "tError");
        Intrinsics.checkParameterIsNotNull(msgError, "msgError");
    }
}
