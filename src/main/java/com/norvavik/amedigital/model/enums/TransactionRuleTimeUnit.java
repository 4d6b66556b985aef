/*
 * Lists sixteen time units, from NANOS to FOREVER, and carries a value across Android Parcels as
 * its ordinal int, using a named nested factory class.
 */
package com.norvavik.amedigital.model.enums;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum TransactionRuleTimeUnit implements Parcelable {
    NANOS,
    MICROS,
    MILLIS,
    SECONDS,
    MINUTES,
    HOURS,
    HALF_DAYS,
    DAYS,
    WEEKS,
    MONTHS,
    YEARS,
    DECADES,
    CENTURIES,
    MILLENNIA,
    ERAS,
    FOREVER;

    /**
     * Android looks up this public static field by the name CREATOR. Its value is an instance of
     * the nested class, built through the marker constructor.
     */
    public static final CREATOR CREATOR = new CREATOR(null);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeInt(ordinal());
    }

    /**
     * The stored int is used as an index into values(), so the valid range is 0 to 15; for
     * example, DAYS is written as 7. Inserting a unit between existing ones shifts every later
     * unit in parcels that were already written.
     */
    public static final class CREATOR implements Parcelable.Creator<TransactionRuleTimeUnit> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public TransactionRuleTimeUnit createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            return TransactionRuleTimeUnit.values()[in.readInt()];
        }

        @Override
        public TransactionRuleTimeUnit[] newArray(int size) {
            return new TransactionRuleTimeUnit[size];
        }
    }
}
