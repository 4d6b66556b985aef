/*
 * Holds the departure and return trip lists of a search and lets Android move them between
 * components as a Parcelable. writeToParcel and Creator.createFromParcel must mirror each other
 * exactly: departure block first, return block second, with each trip delegated to ClickBusTrip's
 * own parcel code. ClickBusTripsWithSessionId embeds this layout at the start of its own parcel,
 * so a change here shifts everything that is read after it.
 */
package com.norvavik.amedigital.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvavik.amedigital.model.clickbus.ClickBusTrip;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ClickBusTripsResponse implements Parcelable {

        /**
         * Either list may be null. Null survives a parcel round trip as null rather than becoming
         * empty, because a 0 flag marks it apart from a list of size zero.
         */
        @SerializedName("departureTrips")
        private final List<ClickBusTrip> departureTrips;

        @SerializedName("returnTrips")
        private final List<ClickBusTrip> returnTrips;

    /**
     * Android finds this instance by the name CREATOR; ClickBusTripsWithSessionId also calls it
     * directly.
     */
    public static final Parcelable.Creator CREATOR = new ClickBusTripsResponse.Creator();

    public ClickBusTripsResponse(List<ClickBusTrip> departureTrips, List<ClickBusTrip> returnTrips) {
        this.departureTrips = departureTrips;
        this.returnTrips = returnTrips;
    }

    public final List<ClickBusTrip> getDepartureTrips() {
        return this.departureTrips;
    }

    public final List<ClickBusTrip> getReturnTrips() {
        return this.returnTrips;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Each list is written as a presence flag, then its size and items
        List<ClickBusTrip> departureTrips = this.departureTrips;
        if (departureTrips != null) {
            parcel.writeInt(1);
            parcel.writeInt(departureTrips.size());
            for (ClickBusTrip departureTrip : departureTrips) {
                // Each trip is written with flags 0, whatever flags this method received.
                departureTrip.writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }

        // The return block follows the departure block with nothing between them, so the reader
        // must consume the departure block completely before reading the return flag.
        List<ClickBusTrip> returnTrips = this.returnTrips;
        if (returnTrips != null) {
            parcel.writeInt(1);
            parcel.writeInt(returnTrips.size());
            for (ClickBusTrip returnTrip : returnTrips) {
                returnTrip.writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }

    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Example: two departure trips and a null return list were written as 1, 2, two trip
            // records, then 0. This call reads the 1, and the next read gets the count 2.
            int hasDepartureTrips = parcel.readInt();
            ArrayList<ClickBusTrip> returnTripsParcel = null;
            ArrayList<ClickBusTrip> departureTripsParcel;
            if (hasDepartureTrips != 0) {
                int departureCount = parcel.readInt();
                // A negative count makes the ArrayList constructor throw IllegalArgumentException
                // before the loop starts.
                departureTripsParcel = new ArrayList<>(departureCount);

                // Counts down to zero, so a stored count of 0 gives an empty but non-null list.
                while(departureCount != 0) {
                    departureTripsParcel.add((ClickBusTrip)ClickBusTrip.CREATOR.createFromParcel(parcel));
                    --departureCount;
                }
            } else {
                departureTripsParcel = null;
            }

            // A 0 flag here leaves returnTripsParcel at its initial null.
            if (parcel.readInt() != 0) {
                int returnCount = parcel.readInt();
                returnTripsParcel = new ArrayList<>(returnCount);

                while(returnCount != 0) {
                    returnTripsParcel.add((ClickBusTrip)ClickBusTrip.CREATOR.createFromParcel(parcel));
                    --returnCount;
                }
            }

            return new ClickBusTripsResponse(departureTripsParcel, returnTripsParcel);
        }

        @Override
        public final Object[] newArray(int size) {
            // Android uses this to build typed arrays of this class.
            return new ClickBusTripsResponse[size];
        }
    }
}
