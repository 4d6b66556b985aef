/*
 * Lists five chat states. Gson maps lowercase JSON strings to them, while Android Parcels store
 * each value as its ordinal int.
 */
package com.norvavik.amedigital.model.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum ChatStatusEnum implements Parcelable {
    /**
     * These JSON names are used only by Gson. A parcel holds the ordinal, so "closed" becomes
     * CLOSED on the JSON side but travels as 2 in a parcel.
     */
    @SerializedName("new")
    NEW,

    @SerializedName("open")
    OPEN,

    @SerializedName("closed")
    CLOSED,

    @SerializedName("pending")
    PENDING,

    @SerializedName("solved")
    SOLVED;

    public static final Companion Companion = new Companion(null);

    /**
     * createFromParcel indexes values() with the stored int, so only 0 to 4 are valid. Adding a
     * constant in the middle of the list would shift every later value in parcels that were
     * already written.
     */
    public static final Creator<ChatStatusEnum> CREATOR = new Creator<ChatStatusEnum>() {

        @Override
        public ChatStatusEnum createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            return ChatStatusEnum.values()[in.readInt()];
        }

        @Override
        public ChatStatusEnum[] newArray(int size) {
            return new ChatStatusEnum[size];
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
     * Has no members. The marker constructor just calls the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
