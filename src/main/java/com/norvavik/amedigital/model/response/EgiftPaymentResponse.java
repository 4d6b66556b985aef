/*
 * Result of an e-gift payment: an id, the EgiftProduct bought and a TransactionStatus, plus
 * receiver and certificate details exposed through getters. The constructor sets only id, product
 * and status, and nothing in this class assigns the other four fields.
 */
package com.norvavik.amedigital.model.response;

import com.norvavik.amedigital.model.EgiftProduct;
import com.norvavik.amedigital.model.enums.TransactionStatus;

import kotlin.jvm.internal.Intrinsics;

public final class EgiftPaymentResponse {
    private final String id;
    private final EgiftProduct product;
    private final TransactionStatus status;
    /** Who receives the gift card, where it is sent, its certificate and the amount paid. */
    private String nameReceiverEgift;
    private String mailReceiverEgift;
    private String numberCertificateEgift;
    /**
     * A boxed Double, so a missing amount reads as null rather than 0.0.
     */
    private Double valuePaymentedEgift;

    /**
     * Only product is null-checked; id and status may be null.
     */
    public EgiftPaymentResponse(String id, EgiftProduct product, TransactionStatus status) {
        Intrinsics.checkNotNullParameter(product, "product");
        this.id = id;
        this.product = product;
        this.status = status;
    }

    public final String getId() {
        return this.id;
    }

    public final EgiftProduct getProduct() {
        return this.product;
    }

    public final TransactionStatus getStatus() {
        return this.status;
    }

    public final String getNameReceiverEgift() {
        return this.nameReceiverEgift;
    }

    public final String getMailReceiverEgift() {
        return this.mailReceiverEgift;
    }

    public final String getNumberCertificateEgift() {
        return this.numberCertificateEgift;
    }

    public final Double getValuePaymentedEgift() {
        return this.valuePaymentedEgift;
    }
}
