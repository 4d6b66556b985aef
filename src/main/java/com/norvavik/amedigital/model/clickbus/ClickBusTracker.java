/*
 * Pairs a tracker id with a seat id, both strings whose JSON keys are set by Gson's
 * SerializedName, and carries them across Android Parcels. Both strings are written and read back
 * in the same fixed order.
 */
package com.norvavik.amedigital.model.clickbus;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ClickBusTracker
implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ClickBusTracker.Creator();
    @SerializedName(value="clickBusTrackerId")
    private final String clickBusTrackerId;
    @SerializedName(value="clickBusSeatId")
    private final String clickBusSeatId;

    /**
     * There are no null checks here, so either id may be null; Parcel.writeString and readString
     * carry null through unchanged.
     */
    public ClickBusTracker(String clickBusTrackerId, String clickBusSeatId) {
        this.clickBusTrackerId = clickBusTrackerId;
        this.clickBusSeatId = clickBusSeatId;
    }

    public final String getClickBusSeatId() {
        return this.clickBusSeatId;
    }

    public final String getClickBusTrackerId() {
        return this.clickBusTrackerId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // The tracker id goes first, then the seat id. The two readString calls in
        // createFromParcel rely on this order.
        parcel.writeString(this.clickBusTrackerId);
        parcel.writeString(this.clickBusSeatId);
    }

    public static final class Creator
    implements android.os.Parcelable.Creator {
        public Creator() {
        }

        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            return new ClickBusTracker(in.readString(), in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new ClickBusTracker[size];
        }
    }

}
