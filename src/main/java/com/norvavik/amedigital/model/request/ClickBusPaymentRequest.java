/*
 * Top-level payment body: a total amount, a required departure booking, a list of ClickBusPayment
 * entries and an optional return booking. Gson annotations rename several fields on the wire, and
 * the object cannot change after construction.
 */
package com.norvavik.amedigital.model.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ClickBusPaymentRequest {
    /**
     * Sent as "totalAmount"; nothing here compares it with the sum of the amounts in
     * paymentMethod.
     */
    @SerializedName("totalAmount")
    private final long amount;

    @SerializedName("departureBooking")
    private final ClickBusBookingPayment departureBooking;

    @SerializedName("paymentMethods")
    private final List<ClickBusPayment> paymentMethod;

    /**
     * Not checked by the constructor, so a request without a return leg carries null here.
     */
    @SerializedName("returnBooking")
    private final ClickBusBookingPayment returnBooking;


    /**
     * departureBooking and paymentMethod must be non-null, but an empty list is accepted. The list
     * reference is stored as given, so later changes the caller makes to it show through
     * getPaymentMethod.
     */
    public ClickBusPaymentRequest(long amount, ClickBusBookingPayment departureBooking, List<ClickBusPayment> paymentMethod, ClickBusBookingPayment returnBooking) {
        Intrinsics.checkNotNullParameter(departureBooking, "departureBooking");
        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
        this.amount = amount;
        this.departureBooking = departureBooking;
        this.paymentMethod = paymentMethod;
        this.returnBooking = returnBooking;
    }


    public final long getAmount() {
        return this.amount;
    }

    public final ClickBusBookingPayment getDepartureBooking() {
        return this.departureBooking;
    }

    public final List<ClickBusPayment> getPaymentMethod() {
        return this.paymentMethod;
    }

    public final ClickBusBookingPayment getReturnBooking() {
        return this.returnBooking;
    }
}
