/*
 * Transaction rule kinds that can be passed in a Parcel. Each value is written as its ordinal and
 * read back by indexing values(). Reordering, inserting or removing constants therefore changes
 * how parcels that were already written decode.
 */
package com.norvavik.amedigital.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum TransactionRuleType implements Parcelable {
    CREDIT_CARD,
    CASH,
    LASA,
    TRANSFER,
    LOTERICA,
    BANK_TRANSFER;

    /**
     * The marker argument only gives access to the private constructor. Null is passed and
     * ignored.
     */
    public static final TransactionRuleType.CREATOR CREATOR = new TransactionRuleType.CREATOR((DefaultConstructorMarker)null);

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkParameterIsNotNull(dest, "parcel");
        dest.writeInt(this.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class CREATOR implements android.os.Parcelable.Creator<TransactionRuleType> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public TransactionRuleType createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            // An int outside 0 to 5 throws ArrayIndexOutOfBoundsException instead of returning a
            // value.
            return TransactionRuleType.values()[in.readInt()];
        }

        @Override
        public TransactionRuleType[] newArray(int size) {
            return new TransactionRuleType[size];
        }
    }
}
