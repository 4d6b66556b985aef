/*
 * Immutable gift product record that Gson fills from JSON keys through @SerializedName and that
 * Android passes between components as a Parcelable. writeToParcel writes the six fields in a
 * fixed order, and the nested Creator reads them back in that same order into the public
 * constructor, so the two must always change together. equals and hashCode both cover all six
 * fields and use null-aware handling for the strings that may be null.
 */
package com.norvavik.amedigital.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class EgiftProduct implements Parcelable {
    @SerializedName("amountInCents")
    private final long amountInCents;
    @SerializedName("description")
    private final String description;
    @SerializedName("id")
    private final String id;
    @SerializedName("imageUrl")
    private final String imageUrl;
    @SerializedName("name")
    private final String name;
    @SerializedName("termsAndConditions")
    private final String termsAndConditions;

    /**
     * Android finds this static field by its name to rebuild instances from a Parcel. Because it
     * is a raw type, createFromParcel returns Object.
     */
    public static final Parcelable.Creator CREATOR = new EgiftProduct.Creator();

    /**
     * Only id and name are checked for null. imageUrl, description and termsAndConditions may be
     * null, which equals and hashCode allow for.
     */
    public EgiftProduct(long amountInCents, String id, String imageUrl, String name, String description, String termsAndConditions) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.amountInCents = amountInCents;
        this.id = id;
        this.imageUrl = imageUrl;
        this.name = name;
        this.description = description;
        this.termsAndConditions = termsAndConditions;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EgiftProduct)) {
            return false;
        }
        EgiftProduct that = (EgiftProduct) other;
        return this.amountInCents == that.amountInCents
                && Intrinsics.areEqual(this.id, that.id)
                && Intrinsics.areEqual(this.imageUrl, that.imageUrl)
                && Intrinsics.areEqual(this.name, that.name)
                && Intrinsics.areEqual(this.description, that.description)
                && Intrinsics.areEqual(this.termsAndConditions, that.termsAndConditions);
    }

    public final long getAmountInCents() {
        return this.amountInCents;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getId() {
        return this.id;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getName() {
        return this.name;
    }

    public final String getTermsAndConditions() {
        return this.termsAndConditions;
    }

    @Override
    public int hashCode() {
        // Combines the fields with the usual 31 multiplier in the order amountInCents, id,
        // imageUrl, name, description, termsAndConditions. A null string adds 0. id and name are
        // hashed directly because the constructor rejects null for them.
        int result = Long.valueOf(this.amountInCents).hashCode();
        result = result * 31 + this.id.hashCode();
        String fieldValue = this.imageUrl;
        int nullHash = 0;
        int fieldHash;
        if (fieldValue != null) {
            fieldHash = fieldValue.hashCode();
        } else {
            fieldHash = 0;
        }

        result = (result * 31 + fieldHash) * 31 + this.name.hashCode();
        fieldValue = this.description;
        if (fieldValue != null) {
            fieldHash = fieldValue.hashCode();
        } else {
            fieldHash = 0;
        }

        result = result * 31 + fieldHash;
        fieldValue = this.termsAndConditions;
        fieldHash = nullHash;
        if (fieldValue != null) {
            fieldHash = fieldValue.hashCode();
        }

        result = result * 31 + fieldHash;
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // This order is the parcel format. createFromParcel reads one long and then five strings
        // and passes them by position, so swapping two writes would quietly swap those fields when
        // the parcel is read.
        parcel.writeLong(this.amountInCents);
        parcel.writeString(this.id);
        parcel.writeString(this.imageUrl);
        parcel.writeString(this.name);
        parcel.writeString(this.description);
        parcel.writeString(this.termsAndConditions);
    }

    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            // If the id or name slot holds null, the constructor's null check fails and no object
            // is produced.
            return new EgiftProduct(in.readLong(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new EgiftProduct[size];
        }
    }
}
