/*
 * Immutable booking leg whose fields are tied to JSON keys by Gson annotations: a schedule, an
 * optional bus company, a ticket count and the origin and destination place ids.
 * ClickBusPaymentRequest holds one such leg for departure and may hold a second for return.
 */
package com.norvavik.amedigital.model.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ClickBusBookingPayment {
    @SerializedName("scheduleId")
    private final String scheduleId;

    @SerializedName("busCompanyId")
    private final Integer busCompanyId;

    /**
     * The Java name differs from the JSON key, so code calls getTicketQuantity while the JSON
     * carries "ticketAmount".
     */
    @SerializedName("ticketAmount")
    private final int ticketQuantity;

    @SerializedName("placeFromId")
    private final String placeFromId;

    @SerializedName("placeToId")
    private final String placeToId;

    /**
     * Only the three String ids are null-checked. busCompanyId may be null, and ticketQuantity is
     * not range-checked, so 0 or a negative count is stored as given.
     */
    public ClickBusBookingPayment(String scheduleId, Integer busCompanyId, int ticketQuantity, String placeFromId, String placeToId) {
        Intrinsics.checkNotNullParameter(scheduleId, "scheduleId");
        Intrinsics.checkNotNullParameter(placeFromId, "placeFromId");
        Intrinsics.checkNotNullParameter(placeToId, "placeToId");
        this.scheduleId = scheduleId;
        this.busCompanyId = busCompanyId;
        this.ticketQuantity = ticketQuantity;
        this.placeFromId = placeFromId;
        this.placeToId = placeToId;
    }

    public final Integer getBusCompanyId() {
        return this.busCompanyId;
    }

    public final String getPlaceFromId() {
        return this.placeFromId;
    }

    public final String getPlaceToId() {
        return this.placeToId;
    }

    public final String getScheduleId() {
        return this.scheduleId;
    }

    public final int getTicketQuantity() {
        return this.ticketQuantity;
    }
}
