/*
 * Lists the percent and currency tax kinds and carries a value across Android Parcels as its
 * ordinal int. Unlike the other enums here, its factory is a named nested class.
 */
package com.norvavik.amedigital.model.enums;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum TransactionRuleTaxType implements Parcelable {
    PERCENT,
    CURRENCY;

    /**
     * Android finds the factory through a public static field named CREATOR. Here the field's type
     * is the nested class of the same name, which is built through the marker constructor.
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
     * createFromParcel maps the stored ordinal back through values(), so PERCENT is 0 and CURRENCY
     * is 1. Any other int throws, and reordering the constants swaps the two in parcels already
     * written.
     */
    public static final class CREATOR implements Parcelable.Creator<TransactionRuleTaxType> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public TransactionRuleTaxType createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            return TransactionRuleTaxType.values()[in.readInt()];
        }

        @Override
        public TransactionRuleTaxType[] newArray(int size) {
            return new TransactionRuleTaxType[size];
        }
    }
}
