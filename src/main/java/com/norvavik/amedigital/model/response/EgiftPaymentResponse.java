package com.norvavik.amedigital.model.response;

import com.norvavik.amedigital.model.EgiftProduct;
import com.norvavik.amedigital.model.enums.TransactionStatus;

import kotlin.jvm.internal.Intrinsics;

/**
 * Result of an e-gift purchase. Only product is required; id and status may be null.
 */
public final class EgiftPaymentResponse {
    private final String id;
    private final EgiftProduct product;
    private final TransactionStatus status;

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
}
