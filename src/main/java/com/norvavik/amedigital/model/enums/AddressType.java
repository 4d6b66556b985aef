/*
 * Lists three address kinds and lets a value travel in an Android Parcel as its ordinal int.
 */
package com.norvavik.amedigital.model.enums;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum AddressType implements Parcelable {
    HOME,
    BILLING,
    SHIPMENT;

    public static final Companion Companion = new Companion(null);

    /**
     * createFromParcel indexes values() with the int that writeToParcel stored. If constants are
     * inserted, removed or reordered, an already written parcel decodes to a different value, and
     * an int outside 0 to 2 throws ArrayIndexOutOfBoundsException.
     */
    public static final Creator<AddressType> CREATOR = new Creator<AddressType>() {

        @Override
        public AddressType createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            return AddressType.values()[in.readInt()];
        }

        @Override
        public AddressType[] newArray(int size) {
            return new AddressType[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkParameterIsNotNull(dest, "dest");
        dest.writeInt(ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Has no members. The constructor that takes a DefaultConstructorMarker only delegates to the
     * private one, so that the static field can build an instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
