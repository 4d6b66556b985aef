/*
 * Immutable voucher model read by Gson and passed between Android components as a Parcelable.
 * writeToParcel writes two strings and three longs, and Creator reads them back in that same order
 * straight into the constructor, so the two orders must change together.
 */
package com.norvavik.amedigital.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CabifyVoucher implements Parcelable {
    /**
     * Android finds the unparceling factory through a public static field named CREATOR, so this
     * name must stay as it is.
     */
    public static final Parcelable.Creator CREATOR = new Creator();
    private final long amount;
    @SerializedName("imageUrl")
    private final String imageUrl;
    private final long value;
    private final long voucher;
    @SerializedName("voucherType")
    private final String voucherType;

    public CabifyVoucher(String voucherType, String imageUrl, long amount, long value, long voucher) {
        Intrinsics.checkParameterIsNotNull(voucherType, "voucherType");
        Intrinsics.checkParameterIsNotNull(imageUrl, "imageUrl");
        this.voucherType = voucherType;
        this.imageUrl = imageUrl;
        this.amount = amount;
        this.value = value;
        this.voucher = voucher;
    }

    public final long getAmount() {
        return this.amount;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final long getValue() {
        return this.value;
    }

    public final long getVoucher() {
        return this.voucher;
    }

    public final String getVoucherType() {
        return this.voucherType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // Values are read back by position alone: reordering these writes without changing
        // createFromParcel would silently swap fields, e.g. amount with value.
        parcel.writeString(this.voucherType);
        parcel.writeString(this.imageUrl);
        parcel.writeLong(this.amount);
        parcel.writeLong(this.value);
        parcel.writeLong(this.voucher);
    }

    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            // A null string read from the parcel fails the constructor's non-null checks for
            // voucherType and imageUrl and throws.
            return new CabifyVoucher(parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readLong(), parcel.readLong());
        }

        @Override
        public final Object[] newArray(int size) {
            // Returns a typed array of the requested size with every slot null.
            return new CabifyVoucher[size];
        }
    }
}
