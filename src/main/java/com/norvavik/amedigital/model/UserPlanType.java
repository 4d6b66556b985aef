/*
 * User plan kinds that can be passed in a Parcel. writeToParcel stores the ordinal, and CREATOR
 * maps it back through values(), so the order of the constants is part of the parcel format.
 */
package com.norvavik.amedigital.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum UserPlanType implements Parcelable {
    PRO,
    BSC,
    PLS,
    MERCHANT;

    /**
     * Companion holds no members. Its marker constructor just forwards to the private one.
     */
    public static final UserPlanType.Companion Companion = new UserPlanType.Companion((DefaultConstructorMarker)null);
    public static final Parcelable.Creator<UserPlanType> CREATOR = new Parcelable.Creator<UserPlanType>() {
        @Override
        public UserPlanType createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            Log.i("DEV_TESTE", in.toString());
            // An int outside 0 to 3 throws ArrayIndexOutOfBoundsException. The log call before it
            // only records the parcel's string form and does not move the read position.
            return UserPlanType.values()[in.readInt()];
        }

        @Override
        public UserPlanType[] newArray(int size) {
            return new UserPlanType[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkParameterIsNotNull(dest, "dest");
        dest.writeInt(this.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
