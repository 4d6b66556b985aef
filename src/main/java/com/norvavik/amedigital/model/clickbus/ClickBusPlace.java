/*
 * Holds a place's group flag, id, optional coordinates and required name, and carries them across
 * Android Parcels. The three boxed fields may be null, so each is written as a presence int
 * followed by the value only when present. createFromParcel reads each flag before deciding
 * whether a value follows it.
 */
package com.norvavik.amedigital.model.clickbus;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ClickBusPlace
implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ClickBusPlace.Creator();
    /**
     * Boxed Boolean and Double are used rather than primitives, so an absent value stays null
     * instead of turning into false or 0.0.
     */
    private final Boolean group;
    private final String id;
    private final Double latitude;
    private final Double longitude;
    private final String name;

    public ClickBusPlace(Boolean group, String id, Double latitude, Double longitude, String name) {
        // name is the only checked argument; group, id, latitude and longitude may all be null.
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.group = group;
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.name = name;
    }

    public final Boolean getGroup() {
        return this.group;
    }

    public final String getId() {
        return this.id;
    }

    public final Double getLatitude() {
        return this.latitude;
    }

    public final Double getLongitude() {
        return this.longitude;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // each nullable value is preceded by a presence flag (1 = present, 0 = null)
        optionalFields : {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            Boolean group = this.group;
            if (group != null) {
                parcel.writeInt(1);
                // The boolean itself is stored as an int, 1 for true and 0 for false.
                parcel.writeInt(group.booleanValue() ? 1 : 0);
            } else {
                parcel.writeInt(0);
            }
            // id is a plain string with no presence flag, because Parcel.writeString and
            // readString carry null themselves.
            parcel.writeString(this.id);
            Double coordinate = this.latitude;
            if (coordinate != null) {
                parcel.writeInt(1);
                parcel.writeDouble(coordinate.doubleValue());
            } else {
                parcel.writeInt(0);
            }
            coordinate = this.longitude;
            if (coordinate != null) {
                parcel.writeInt(1);
                parcel.writeDouble(coordinate.doubleValue());
                // The break leaves the labelled block, so the writeInt(0) below, which is meant
                // only for a null longitude, is skipped; both paths then reach the name write. For
                // example, a null latitude with longitude 2.5 writes 0, then 1, then 2.5.
                break optionalFields;
            }
            parcel.writeInt(0);
        }
        // name comes last because createFromParcel reads it with its final readString.
        parcel.writeString(this.name);
    }

    public static final class Creator
    implements android.os.Parcelable.Creator {
        public Creator() {
        }

        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            // Each ternary reads the flag int first and reads a value only when the flag is
            // nonzero. A 0 flag gives null and leaves the next item in the parcel unread.
            return new ClickBusPlace(in.readInt() != 0 ? Boolean.valueOf(in.readInt() != 0) : null, in.readString(), in.readInt() != 0 ? Double.valueOf(in.readDouble()) : null, in.readInt() != 0 ? Double.valueOf(in.readDouble()) : null, in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new ClickBusPlace[size];
        }
    }

}
