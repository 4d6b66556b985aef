/*
 * Two account kinds, each with a fixed display label read through getDescription, that can be
 * passed in a Parcel. A constant travels as its ordinal. writeToParcel writes ordinal(), and
 * CREATOR indexes values() with the int it reads back. The two sides therefore agree only while
 * the order of the constants stays the same.
 */
package com.norvavik.amedigital.model.bank;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum BankAccountType implements Parcelable {

    POUPANCA("Conta Poupança"),
    CORRENTE("Conta Corrente");

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final Parcelable.Creator<BankAccountType> CREATOR = new Parcelable.Creator<BankAccountType>() {
        @Override
        public BankAccountType createFromParcel(Parcel in) {
            // This indexes by ordinal, so reordering or inserting constants changes what an
            // already written int decodes to.
            return BankAccountType.values()[in.readInt()];
        }

        @Override
        public BankAccountType[] newArray(int size) {
            return new BankAccountType[size];
        }
    };

    private final String description;
    
    BankAccountType(String description) {
        this.description = description;
    }

    public final String getDescription() {
        return this.description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The constant is stored by its ordinal.
        parcel.writeInt(ordinal());
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
