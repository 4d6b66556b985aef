/*
 * Lists three transaction detail kinds and carries a value across Android Parcels as its ordinal
 * int.
 */
package com.norvavik.amedigital.model.enums;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum TransactionDetailEnum implements Parcelable {
    DETAIL,
    TRANSFER_OPERATION,
    PAYMENT_OPERATION;

    public static final Companion Companion = new Companion(null);

    /**
     * The stored int is used as an index into values(), so DETAIL is 0 and PAYMENT_OPERATION is 2.
     * An int outside 0 to 2 throws, and inserting a constant before an existing one changes how
     * already written parcels decode.
     */
    public static final Creator<TransactionDetailEnum> CREATOR = new Creator<TransactionDetailEnum>() {
        @Override
        public TransactionDetailEnum createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            return TransactionDetailEnum.values()[in.readInt()];
        }

        @Override
        public TransactionDetailEnum[] newArray(int size) {
            return new TransactionDetailEnum[size];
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
     * Has no members. Its public marker constructor only forwards to the private constructor.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
