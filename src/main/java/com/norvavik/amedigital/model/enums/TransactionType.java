/*
 * Names the kinds of transaction, each carrying a label string, and makes them Parcelable by
 * ordinal. Labels play no part in how values travel in a Parcel. writeToParcel stores ordinal()
 * and the Creator indexes values() with that number, so only constant order matters there.
 */
package com.norvavik.amedigital.model.enums;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum TransactionType implements Parcelable {
    REFUND("refund"),
    TRANSFER("transfer\u00eancia"),
    PAYMENT("pagamento"),
    CASH_IN("dep\u00f3sito"),
    CASH_OUT("saque"),
    CASH_BACK("CASHBACK"),
    STORE_CASH_IN("STORE_CASH_IN"),
    STORE_CASH_OUT("STORE_CASH_OUT"),
    BANK_CASH_OUT("BANK_CASH_OUT"),
    BANK_CASH_IN("BANK_CASH_IN"),
    MOBILE_RECHARGE("MOBILE_RECHARGE"),
    BILL_PAYMENT("BILL_PAYMENT"),
    TAX("TAX"),
    LOAN_CASH_IN("LOAN_CASH_IN"),
    SERVICE("SERVICE");

    private final String transactionType;

    /**
     * The label can differ from name(). PAYMENT returns "pagamento", CASH_BACK returns "CASHBACK"
     * and REFUND returns "refund", while constants such as TAX return their own name.
     */
    public final String getTransactionType() {
        return this.transactionType;
    }

    TransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public static final Creator<TransactionType> CREATOR = new Creator<TransactionType>() {
        @Override
        public TransactionType createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            // Fifteen constants give valid inputs 0 to 14. SERVICE round-trips as 14, and any
            // other number throws ArrayIndexOutOfBoundsException.
            return TransactionType.values()[in.readInt()];
        }

        @Override
        public TransactionType[] newArray(int size) {
            return new TransactionType[size];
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
