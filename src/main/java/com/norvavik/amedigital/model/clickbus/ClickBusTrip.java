/*
 * Describes one bus trip read from JSON: arrival and departure times as strings, origin and
 * destination, seat count, price, duration in minutes, schedule id and a nested ClickBusBusInfo.
 * Several Java field names differ from their JSON keys, and SerializedName gives the key Gson
 * uses; for example, placeFrom fills departure. For Parcels, the bus info is written inline
 * through its own writeToParcel and read back through ClickBusBusInfo.CREATOR at the same
 * position, so the writer and the reader must keep one field order.
 */
package com.norvavik.amedigital.model.clickbus;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ClickBusTrip
implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ClickBusTrip.Creator();
    /**
     * The JSON key arrivalDateTime fills this field. It is the only string field whose constructor
     * argument is not null-checked, so it may be null.
     */
    @SerializedName(value="arrivalDateTime")
    private final String arrivalTime;
    @SerializedName(value="availableSeats")
    private final int availableSeats;
    @SerializedName(value="busInfo")
    private final ClickBusBusInfo busInfo;
    /**
     * The JSON keys placeFrom and placeTo fill departure and destination, and the key
     * departureDateTime fills departureTime.
     */
    @SerializedName(value="placeFrom")
    private final String departure;
    @SerializedName(value="departureDateTime")
    private final String departureTime;
    @SerializedName(value="placeTo")
    private final String destination;
    @SerializedName(value="price")
    private final long price;
    @SerializedName(value="durationInMinutes")
    private final long durationInMinutes;
    @SerializedName(value="scheduleId")
    private final String scheduleId;

    public ClickBusTrip(String arrivalTime, int availableSeats, ClickBusBusInfo busInfo, String departure, String departureTime, String destination, long price, long durationInMinutes, String scheduleId) {
        // busInfo, departure, departureTime, destination and scheduleId must be non-null, so a
        // null passed in, or read from a parcel, throws here.
        Intrinsics.checkParameterIsNotNull(busInfo, "busInfo");
        Intrinsics.checkParameterIsNotNull(departure, "departure");
        Intrinsics.checkParameterIsNotNull(departureTime, "departureTime");
        Intrinsics.checkParameterIsNotNull(destination, "destination");
        Intrinsics.checkParameterIsNotNull(scheduleId, "scheduleId");
        this.arrivalTime = arrivalTime;
        this.availableSeats = availableSeats;
        this.busInfo = busInfo;
        this.departure = departure;
        this.departureTime = departureTime;
        this.destination = destination;
        this.price = price;
        this.durationInMinutes = durationInMinutes;
        this.scheduleId = scheduleId;
    }

    public final String getArrivalTime() {
        return this.arrivalTime;
    }

    public final int getAvailableSeats() {
        return this.availableSeats;
    }

    public final ClickBusBusInfo getBusInfo() {
        return this.busInfo;
    }

    public final String getDeparture() {
        return this.departure;
    }

    public final String getDepartureTime() {
        return this.departureTime;
    }

    public final String getDestination() {
        return this.destination;
    }

    public final long getDurationInMinutes() {
        return this.durationInMinutes;
    }

    public final long getPrice() {
        return this.price;
    }

    public final String getScheduleId() {
        return this.scheduleId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.arrivalTime);
        parcel.writeInt(this.availableSeats);
        // The nested object is written inline, so no class name is stored and the reader must
        // already know the type. createFromParcel calls ClickBusBusInfo.CREATOR at this same
        // position, where three strings and an int are consumed.
        this.busInfo.writeToParcel(parcel, 0);
        parcel.writeString(this.departure);
        parcel.writeString(this.departureTime);
        parcel.writeString(this.destination);
        parcel.writeLong(this.price);
        parcel.writeLong(this.durationInMinutes);
        parcel.writeString(this.scheduleId);
    }

    public static final class Creator
    implements android.os.Parcelable.Creator {
        public Creator() {
        }

        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            // The argument order mirrors writeToParcel: a string, an int, the nested bus info,
            // three strings, two longs and a final string. Any change on one side shifts every
            // later read.
            return new ClickBusTrip(in.readString(), in.readInt(), (ClickBusBusInfo)ClickBusBusInfo.CREATOR.createFromParcel(in), in.readString(), in.readString(), in.readString(), in.readLong(), in.readLong(), in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new ClickBusTrip[size];
        }
    }

}
