/*
 * Four document review states that Gson maps from identical JSON strings through @SerializedName
 * and that cross a Parcel by name: writeToParcel writes name(), and the nested Creator turns it
 * back into a constant with Enum.valueOf.
 */
package com.norvavik.amedigital.model.bioaccess;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public enum DocumentStatusType implements Parcelable {
    @SerializedName("OPEN")
    OPEN,
    @SerializedName("PENDING")
    PENDING,
    @SerializedName("APPROVED")
    APPROVED,
    @SerializedName("REJECTED")
    REJECTED;

    public static final Parcelable.Creator CREATOR = new DocumentStatusType.Creator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name());
    }

    public static final class Creator implements Parcelable.Creator {
    
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Enum.valueOf throws IllegalArgumentException for a string that matches no constant,
            // so renaming a constant breaks the reading of parcels written before the rename.
            return (DocumentStatusType)Enum.valueOf(DocumentStatusType.class, parcel.readString());
        }
    
        @Override
        public final Object[] newArray(int i) {
            return new DocumentStatusType[i];
        }
    }
}
