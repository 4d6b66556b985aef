/*
 * Wraps a Payment together with an error title and message. The constructor takes all three
 * without checks, so any of them may be null, and the class is not final.
 */
package com.norvavik.amedigital.model.response;

import com.norvavik.amedigital.model.Payment;

public class PaymentResponse {
    private final Payment payment;
    private final String titleError;
    private final String messageError;

    public PaymentResponse(Payment payment, String titleError, String messageError) {
        this.payment = payment;
        this.titleError = titleError;
        this.messageError = messageError;
    }

    public final String getMessageError() {
        return this.messageError;
    }

    public final Payment getPayment() {
        return this.payment;
    }

    public final String getTitleError() {
        return this.titleError;
    }
}
