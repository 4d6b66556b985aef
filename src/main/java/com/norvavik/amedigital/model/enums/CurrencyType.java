/*
 * Holds a single currency constant and carries it across Android Parcels as its ordinal int.
 */
package com.norvavik.amedigital.model.enums;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum CurrencyType implements Parcelable {
    /**
     * BRL is the only constant, so its ordinal is 0, and 0 is the only int that createFromParcel
     * accepts without throwing.
     */
    BRL;

    public static final Companion Companion = new Companion(null);

    /**
     * The stored int is used as an index into values(). If more currencies are added, they must go
     * after BRL so that parcels already holding 0 still decode to BRL.
     */
    public static final Creator<CurrencyType> CREATOR = new Creator<CurrencyType>() {

        @Override
        public CurrencyType createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            return CurrencyType.values()[in.readInt()];
        }

        @Override
        public CurrencyType[] newArray(int size) {
            return new CurrencyType[size];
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
     * Has no members. The marker constructor only forwards to the private constructor.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
