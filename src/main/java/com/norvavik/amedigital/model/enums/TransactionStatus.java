/*
 * Lists the states a transaction can be in and makes them Parcelable. Each value goes into a
 * Parcel as its ordinal and comes back by indexing values(), so a parcel decodes correctly only
 * while the constant order stays the same on both sides.
 */
package com.norvavik.amedigital.model.enums;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum TransactionStatus implements Parcelable {
    ERROR,
    CREATED,
    HOLD,
    DENIED,
    AUTHORIZED,
    CANCELED,
    REFUNDED,
    SUCCESS;

    public static final Creator<TransactionStatus> CREATOR = new Creator<TransactionStatus>() {
        @Override
        public TransactionStatus createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            // Example: HOLD is written as 2 and values()[2] returns HOLD. Any number outside 0 to
            // 7 throws ArrayIndexOutOfBoundsException.
            return TransactionStatus.values()[in.readInt()];
        }

        @Override
        public TransactionStatus[] newArray(int size) {
            return new TransactionStatus[size];
        }
    };

    public static final Companion Companion = new Companion(null);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkParameterIsNotNull(dest, "dest");
        dest.writeInt(this.ordinal());
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
