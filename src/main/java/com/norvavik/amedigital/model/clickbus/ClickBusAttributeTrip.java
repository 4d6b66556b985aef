/*
 * Read-only description of one bus trip: company name and logo, departure time, origin,
 * destination and bus type as strings, plus a list of ClickBusTracker items that Gson fills from
 * the JSON key clickBusSeats. All fields are final and are set once, by the constructor or by
 * Gson. writeToParcel writes the six strings in field order followed by the flagged list.
 * Creator.createFromParcel reads them back in the same order and passes them to the constructor.
 */
package com.norvavik.amedigital.model.clickbus;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class ClickBusAttributeTrip implements Parcelable {

    @SerializedName("clickBusCompanyName")
    private final String clickBusCompanyName;
    @SerializedName("clickBusDepartureDateTime")
    private final String clickBusDepartureDateTime;
    @SerializedName("clickBusFrom")
    private final String clickBusFrom;
    @SerializedName("clickBusTo")
    private final String clickBusTo;
    @SerializedName("clickBusBusType")
    private final String clickBusBusType;
    @SerializedName("clickBusCompanyLogo")
    private final String clickBusCompanyLogo;
    @SerializedName("clickBusSeats")
    private final List<ClickBusTracker> clickBusTrackers;

    public static final Parcelable.Creator CREATOR = new ClickBusAttributeTrip.Creator();

    public final String getClickBusBusType() {
        return clickBusBusType;
    }

    public final String getClickBusCompanyLogo() {
        return clickBusCompanyLogo;
    }

    public final String getClickBusCompanyName() {
        return clickBusCompanyName;
    }

    public final String getClickBusDepartureDateTime() {
        return clickBusDepartureDateTime;
    }

    public final String getClickBusFrom() {
        return clickBusFrom;
    }

    public final String getClickBusTo() {
        return clickBusTo;
    }

    /**
     * Returns the stored list without copying it.
     */
    public final List<ClickBusTracker> getClickBusTrackers() {
        return clickBusTrackers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The six strings carry no presence flags because writeString and readString pass null
     * through; only the list needs a flag.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.clickBusCompanyName);
        parcel.writeString(this.clickBusDepartureDateTime);
        parcel.writeString(this.clickBusFrom);
        parcel.writeString(this.clickBusTo);
        parcel.writeString(this.clickBusBusType);
        parcel.writeString(this.clickBusCompanyLogo);
        // The tracker list is preceded by a 1/0 presence flag.
        List<ClickBusTracker> trackers = this.clickBusTrackers;
        if (trackers != null) {
            parcel.writeInt(1);
            // The layout is 1, n, then n tracker records, or a single 0 for a null list. For
            // example, three trackers give 1, 3 and three records.
            parcel.writeInt(trackers.size());
            for (ClickBusTracker tracker : trackers) {
                tracker.writeToParcel(parcel, 0);
            }
            // Returning here skips the 0 below, which marks only the null case.
            return;
        }
        parcel.writeInt(0);
    }

    public ClickBusAttributeTrip(String clickBusCompanyName, String clickBusDepartureDateTime, String clickBusFrom, String clickBusTo, String clickBusBusType, String clickBusCompanyLogo, List<ClickBusTracker> clickBusTrackers) {
        this.clickBusCompanyName = clickBusCompanyName;
        this.clickBusDepartureDateTime = clickBusDepartureDateTime;
        this.clickBusFrom = clickBusFrom;
        this.clickBusTo = clickBusTo;
        this.clickBusBusType = clickBusBusType;
        this.clickBusCompanyLogo = clickBusCompanyLogo;
        this.clickBusTrackers = clickBusTrackers;
    }

    public static final class Creator implements Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel parcel) {
            // The reads follow writeToParcel's order: company name, departure time, from, to, bus
            // type, logo, then the list.
            String companyName = parcel.readString();
            String departureDateTime = parcel.readString();
            String from = parcel.readString();
            String to = parcel.readString();
            String busType = parcel.readString();
            String companyLogo = parcel.readString();
            ArrayList<ClickBusTracker> trackers;
            if (parcel.readInt() != 0) {
                // The size presizes the list and drives a countdown loop that reads exactly that
                // many ClickBusTracker records. A size of 0 gives an empty list, which stays
                // distinct from null.
                int readInt = parcel.readInt();
                trackers = new ArrayList<>(readInt);
                for (; readInt != 0; readInt--) {
                    trackers.add((ClickBusTracker) ClickBusTracker.CREATOR.createFromParcel(parcel));
                }
            } else {
                trackers = null;
            }
            return new ClickBusAttributeTrip(companyName, departureDateTime, from, to, busType, companyLogo, trackers);
        }

        @Override
        public final Object[] newArray(int i) {
            return new ClickBusAttributeTrip[i];
        }
    }
}
