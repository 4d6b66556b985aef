/*
 * Lists three chat participant roles. Gson maps the lowercase JSON strings to the constants, while
 * Android Parcels carry each value as its ordinal int.
 */
package com.norvavik.amedigital.model.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum ChatAgentTypeEnum implements Parcelable {
    /**
     * The SerializedName values affect only Gson. Parcels ignore them and use the position of each
     * constant instead.
     */
    @SerializedName("admin")
    ADMIN,

    @SerializedName("agent")
    AGENT,

    @SerializedName("user")
    USER;

    public static final Companion Companion = new Companion(null);

    /**
     * The stored int indexes values(), so ADMIN is 0, AGENT is 1 and USER is 2. An int outside
     * that range throws, and reordering the constants changes how old parcels decode.
     */
    public static final Creator<ChatAgentTypeEnum> CREATOR = new Creator<ChatAgentTypeEnum>() {

        @Override
        public ChatAgentTypeEnum createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            return ChatAgentTypeEnum.values()[in.readInt()];
        }

        @Override
        public ChatAgentTypeEnum[] newArray(int size) {
            return new ChatAgentTypeEnum[size];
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
     * Has no members. The marker constructor just delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
