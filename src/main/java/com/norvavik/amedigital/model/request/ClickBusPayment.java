/*
 * One entry of the paymentMethods list in ClickBusPaymentRequest: a CashType, an amount and
 * optional card token and CVV, each mapped to a JSON key by Gson. Unlike the booking legs, every
 * field can be replaced through a setter after construction.
 */
package com.norvavik.amedigital.model.request;

import com.norvavik.amedigital.model.enums.CashType;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ClickBusPayment {

    @SerializedName("paymentMethod")
    private CashType type;

    @SerializedName("amount")
    private long amountInCents;

    /**
     * The token goes out under the key "cardId" and the CVV under "cvv"; both may be null.
     */
    @SerializedName("cardId")
    private String ccToken;
    @SerializedName("cvv")
    private String ccCvv;

    /**
     * Only type is null-checked; ccToken and ccCvv are accepted as null.
     */
    public ClickBusPayment(CashType type, long amountInCents, String ccToken, String ccCvv) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.amountInCents = amountInCents;
        this.ccToken = ccToken;
        this.ccCvv = ccCvv;
    }

    public final long getAmountInCents() {
        return this.amountInCents;
    }

    public final String getCcCvv() {
        return this.ccCvv;
    }

    public final String getCcToken() {
        return this.ccToken;
    }

    public final CashType getType() {
        return this.type;
    }

    public final void setAmountInCents(long value) {
        this.amountInCents = value;
    }

    public final void setCcCvv(String value) {
        this.ccCvv = value;
    }

    public final void setCcToken(String value) {
        this.ccToken = value;
    }

    /**
     * Keeps the constructor's rule, so these methods never set type to null.
     */
    public final void setType(CashType value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.type = value;
    }
}
