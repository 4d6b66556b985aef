/*
 * Lists three store code kinds and carries a value across Android Parcels as its ordinal int.
 */
package com.norvavik.amedigital.model.enums;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum StoreCodeType implements Parcelable {
    CASH_IN,
    CASH_OUT,
    PAY_IN_STORE;

    public static final Companion Companion = new Companion(null);

    /**
     * createFromParcel indexes values() with the stored int, so CASH_IN is 0, CASH_OUT is 1 and
     * PAY_IN_STORE is 2. Any other int throws, and reordering the constants changes what old
     * parcels mean.
     */
    public static final Creator<StoreCodeType> CREATOR = new Creator<StoreCodeType>() {

        @Override
        public StoreCodeType createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            return StoreCodeType.values()[in.readInt()];
        }

        @Override
        public StoreCodeType[] newArray(int size) {
            return new StoreCodeType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkParameterIsNotNull(dest, "dest");
        dest.writeInt(ordinal());
    }

    /**
     * Has no members. The marker constructor just calls the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
