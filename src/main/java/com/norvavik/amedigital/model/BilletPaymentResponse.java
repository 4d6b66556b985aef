/*
 * Immutable holder for a billet payment result or an error title and message; any of the three may
 * be null, and the error subclass passes a null payment.
 */
package com.norvavik.amedigital.model;

public class BilletPaymentResponse {
    private final String messageError;
    private final BilletPayment payment;
    private final String titleError;

    public BilletPaymentResponse(BilletPayment billetPayment, String titleError, String messageError) {
        this.payment = billetPayment;
        this.titleError = titleError;
        this.messageError = messageError;
    }

    public final String getMessageError() {
        return this.messageError;
    }

    public final BilletPayment getPayment() {
        return this.payment;
    }

    public final String getTitleError() {
        return this.titleError;
    }
}
