/*
 * Holds one bus's type, company logo URL, company name and numeric id, with JSON keys set by
 * Gson's SerializedName, and carries them across Android Parcels. A Parcel stores no field names,
 * so writeToParcel and Creator.createFromParcel must keep the same field order.
 */
package com.norvavik.amedigital.model.clickbus;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ClickBusBusInfo
implements Parcelable {
    /**
     * Android finds a Parcelable's factory through this public static field named CREATOR.
     * ClickBusTrip also calls it directly to read a bus info nested inside its own parcel data.
     */
    public static final Parcelable.Creator CREATOR = new ClickBusBusInfo.Creator();
    @SerializedName(value="busType")
    private final String busType;
    @SerializedName(value="companyLogoURL")
    private final String companyLogoURL;
    @SerializedName(value="companyName")
    private final String companyName;
    @SerializedName(value="id")
    private final int id;

    public ClickBusBusInfo(String busType, String companyLogoURL, String companyName, int id) {
        // busType and companyName must be non-null, so a null passed in, or read back from a
        // parcel, throws here. companyLogoURL may be null.
        Intrinsics.checkParameterIsNotNull(busType, "busType");
        Intrinsics.checkParameterIsNotNull(companyName, "companyName");
        this.busType = busType;
        this.companyLogoURL = companyLogoURL;
        this.companyName = companyName;
        this.id = id;
    }

    public final String getBusType() {
        return this.busType;
    }

    public final String getCompanyLogoURL() {
        return this.companyLogoURL;
    }

    public final String getCompanyName() {
        return this.companyName;
    }

    public final int getId() {
        return this.id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // The fields go in the order busType, companyLogoURL, companyName, id. createFromParcel
        // reads them back in that same order.
        parcel.writeString(this.busType);
        parcel.writeString(this.companyLogoURL);
        parcel.writeString(this.companyName);
        parcel.writeInt(this.id);
    }

    public static final class Creator
    implements android.os.Parcelable.Creator {
        public Creator() {
        }

        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            // Java evaluates arguments left to right, so the three readString calls fill busType,
            // companyLogoURL and companyName in the order they were written.
            return new ClickBusBusInfo(in.readString(), in.readString(), in.readString(), in.readInt());
        }

        @Override
        public final Object[] newArray(int size) {
            return new ClickBusBusInfo[size];
        }
    }

}
