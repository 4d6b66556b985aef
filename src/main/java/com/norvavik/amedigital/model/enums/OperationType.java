/*
 * Lists the credit and debit operation kinds, each with a string label, and carries a value across
 * Android Parcels as its ordinal int.
 */
package com.norvavik.amedigital.model.enums;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum OperationType implements Parcelable {
    CREDIT("CREDIT"),
    DEBIT("DEBIT");

    /**
     * Each label equals its constant's name, and getOperationType returns it. The parcel code
     * writes the ordinal instead of the label.
     */
    private final String operationType;

    OperationType(String operationType) {
        this.operationType = operationType;
    }

    public final String getOperationType() {
        return operationType;
    }

    public static final Companion Companion = new Companion(null);

    /**
     * The stored int indexes values(), so CREDIT is 0 and DEBIT is 1. Swapping the declaration
     * order would swap them in parcels already written, and any other int throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final Creator<OperationType> CREATOR = new Creator<OperationType>() {

        @Override
        public OperationType createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            return OperationType.values()[in.readInt()];
        }

        @Override
        public OperationType[] newArray(int size) {
            return new OperationType[size];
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
     * Has no members. The constructor that takes a DefaultConstructorMarker only calls the private
     * one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
