/*
 * Three status constants that cross a Parcel by name: writeToParcel writes name(), and the nested
 * Creator restores the constant with Enum.valueOf.
 */
package com.norvavik.amedigital.model.bioaccess.response;

import android.os.Parcel;
import android.os.Parcelable;

public enum BioAccessVbaStatusType implements Parcelable {
    REJECTED,
    APPROVED,
    PROCESSING;

    public static final Parcelable.Creator CREATOR = new BioAccessVbaStatusType.Creator();

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // An unknown or renamed constant name makes valueOf throw IllegalArgumentException, so
            // constant names must stay stable on both sides.
            return (BioAccessVbaStatusType) Enum.valueOf(BioAccessVbaStatusType.class, parcel.readString());
        }

        @Override
        public final Object[] newArray(int i) {
            return new BioAccessVbaStatusType[i];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name());
    }
}
