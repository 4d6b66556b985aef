/*
 * Three constants with no data of their own, made Parcelable by writing each as its ordinal and
 * reading it back by indexing values().
 */
package com.norvavik.amedigital.model.enums;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum TransportCardModalType implements Parcelable {
    AVULSO,
    DIARIO,
    MENSAL;


    public static final Creator<TransportCardModalType> CREATOR = new Creator<TransportCardModalType>() {
        @Override
        public TransportCardModalType createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            // AVULSO, DIARIO and MENSAL map to 0, 1 and 2. Inserting a constant before any of them
            // shifts the later numbers and changes what earlier parcels decode to.
            return TransportCardModalType.values()[in.readInt()];
        }

        @Override
        public TransportCardModalType[] newArray(int size) {
            return new TransportCardModalType[size];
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
