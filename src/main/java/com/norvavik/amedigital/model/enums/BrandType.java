/*
 * Lists twelve card brand values and carries a value across Android Parcels as its ordinal int.
 */
package com.norvavik.amedigital.model.enums;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum BrandType implements Parcelable {
    MASTERCARD,
    VISA,
    AMERICAN_EXPRESS,
    /**
     * AMERICAN_EXPRESS and AMEX are separate constants with separate ordinals, 2 and 3, so one
     * never reads back as the other.
     */
    AMEX,
    DINERS,
    HIPERCARD,
    DISCOVER,
    ELO,
    JCB,
    AURA,
    CABAL,
    UNKNOWN;

    public static final Companion Companion = new Companion(null);

    /**
     * The int read here is used as an index into values(), so its valid range is 0 to 11, where
     * UNKNOWN is 11. Reordering the constants changes what stored ints mean.
     */
    public static final Creator<BrandType> CREATOR = new Creator<BrandType>() {

        @Override
        public BrandType createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            return BrandType.values()[in.readInt()];
        }

        @Override
        public BrandType[] newArray(int size) {
            return new BrandType[size];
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
     * Has no members. Its public constructor only forwards to the private one so the static field
     * above can create it.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
