/*
 * Names the kinds of purchase a transaction can cover, each with a string label, and makes them
 * Parcelable. A Parcel round trip uses the ordinal, not the label. writeToParcel stores ordinal()
 * and the Creator indexes values() with it, so reordering constants changes what a parcel decodes
 * to.
 */
package com.norvavik.amedigital.model.enums;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum TransactionSubType implements Parcelable {
    TRANSPORTATION_CREDIT("TRANSPORTATION_CREDIT"),
    RIDE_VOUCHER("RIDE_VOUCHER"),
    E_GIFT("E_GIFT"),
    RENT_SERVICE("RENT_SERVICE"),
    EVENT_TICKET("EVENT_TICKET"),
    BUS_TICKET("BUS_TICKET");

    private final String transactionType;

    /**
     * Returns the label passed to the constructor. For every constant here it equals name(); for
     * example, E_GIFT gives "E_GIFT".
     */
    public final String getTransactionType() {
        return this.transactionType;
    }

    TransactionSubType(String transactionType) {
        this.transactionType = transactionType;
    }

    public static final Creator<TransactionSubType> CREATOR = new Creator<TransactionSubType>() {
        @Override
        public TransactionSubType createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            // Six constants give valid inputs 0 to 5; BUS_TICKET is written and read back as 5.
            return TransactionSubType.values()[in.readInt()];
        }

        @Override
        public TransactionSubType[] newArray(int size) {
            return new TransactionSubType[size];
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
