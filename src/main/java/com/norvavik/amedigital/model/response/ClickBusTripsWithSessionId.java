/*
 * Pairs a ClickBusTripsResponse with a session id so both travel as one Parcelable. Its parcel
 * holds the embedded response's own layout followed by the id string, and the Creator reads them
 * back in that same order through ClickBusTripsResponse.CREATOR.
 */
package com.norvavik.amedigital.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ClickBusTripsWithSessionId implements Parcelable {

    private final ClickBusTripsResponse clickBusTripsResponse;
    /**
     * Required to be non-null by the constructor, both on direct construction and on parcel reads.
     */
    private final String sessionId;

    public static final Parcelable.Creator CREATOR = new ClickBusTripsWithSessionId.Creator();

    public ClickBusTripsWithSessionId(ClickBusTripsResponse clickBusTripsResponse, String sessionId) {
        Intrinsics.checkNotNullParameter(clickBusTripsResponse, "clickBusTripsResponse");
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        this.clickBusTripsResponse = clickBusTripsResponse;
        this.sessionId = sessionId;
    }

    public final ClickBusTripsResponse getClickBusTripsResponse() {
        return this.clickBusTripsResponse;
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The response is written first because createFromParcel reads it before the string. If
        // the order were swapped, both values would be read from the wrong bytes.
        this.clickBusTripsResponse.writeToParcel(parcel, 0);
        parcel.writeString(this.sessionId);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Java evaluates arguments from left to right, so the response is read before
            // readString, matching the write order. If readString yields null, the constructor's
            // null check throws.
            return new ClickBusTripsWithSessionId((ClickBusTripsResponse)ClickBusTripsResponse.CREATOR.createFromParcel(parcel), parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new ClickBusTripsWithSessionId[size];
        }
    }
}
