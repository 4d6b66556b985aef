/*
 * Lists seven payment kinds and carries a value across Android Parcels as its ordinal int.
 */
package com.norvavik.amedigital.model.enums;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum CashType implements Parcelable {
    CARD,
    CREDIT_CARD,
    CASH,
    MULTIPLE,
    CASHBACK,
    BANK_TRANSFER,
    BANK_SLIP;

    public static final Companion Companion = new Companion(null);

    /**
     * createFromParcel maps the stored int straight back through values(), so CARD is 0 and
     * BANK_SLIP is 6. Any other int throws, and reordering the constants changes the meaning of
     * data already written.
     */
    public static final Creator<CashType> CREATOR = new Creator<CashType>() {

        @Override
        public CashType createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            return CashType.values()[in.readInt()];
        }

        @Override
        public CashType[] newArray(int size) {
            return new CashType[size];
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
     * Has no members. The marker constructor just calls the private constructor.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
