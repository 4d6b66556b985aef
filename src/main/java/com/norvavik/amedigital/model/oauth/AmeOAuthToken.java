/*
 * Holds an OAuth token response whose fields map to JSON keys through Gson annotations, and writes
 * it to and rebuilds it from a Parcel. Besides the standard token fields it carries two flags and
 * the customerId and origin strings, which may be null. writeToParcel and the nested Creator must
 * handle the eight fields in the same order and with the same types. A mismatch at one field
 * shifts every read after it.
 */
package com.norvavik.amedigital.model.oauth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AmeOAuthToken implements Parcelable {
    /**
     * Android finds the unparceling logic through this public static CREATOR field. It is declared
     * with the raw Creator type, so createFromParcel returns Object and callers must cast the
     * result.
     */
    public static final Parcelable.Creator CREATOR = new AmeOAuthToken.Creator();
    @Expose
    @SerializedName("access_token")
    private String accessToken;
    @Expose
    @SerializedName("expires_in")
    private long expiresIn;
    @Expose
    @SerializedName("token_type")
    private String tokenType;
    @Expose
    @SerializedName("refresh_token")
    private String refreshToken;
    @Expose
    @SerializedName("needCreateCustomer")
    private boolean needCreateCustomer;
    @Expose
    @SerializedName("needVerificationCode")
    private boolean needVerificationCode;
    @Expose
    @SerializedName("customerId")
    private String customerId;
    @Expose
    @SerializedName("origin")
    private String origin;

    public final String getAccessToken() {
        return this.accessToken;
    }

    public final void setAccessToken(String accessToken) {
        // Kotlin's Intrinsics check throws on null, so this setter accepts only non-null tokens.
        // The tokenType and refreshToken setters behave the same way, while setCustomerId and
        // setOrigin accept null.
        Intrinsics.checkParameterIsNotNull(accessToken, "<set-?>");
        this.accessToken = accessToken;
    }

    public final long getExpiresIn() {
        return this.expiresIn;
    }

    public final void setExpiresIn(long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public final String getTokenType() {
        return this.tokenType;
    }

    public final void setTokenType(String tokenType) {
        Intrinsics.checkParameterIsNotNull(tokenType, "<set-?>");
        this.tokenType = tokenType;
    }

    public final String getRefreshToken() {
        return this.refreshToken;
    }

    public final void setRefreshToken(String refreshToken) {
        Intrinsics.checkParameterIsNotNull(refreshToken, "<set-?>");
        this.refreshToken = refreshToken;
    }

    public final boolean getNeedCreateCustomer() {
        return this.needCreateCustomer;
    }

    public final void setNeedCreateCustomer(boolean needCreateCustomer) {
        this.needCreateCustomer = needCreateCustomer;
    }

    public final boolean getNeedVerificationCode() {
        return this.needVerificationCode;
    }

    public final void setNeedVerificationCode(boolean needVerificationCode) {
        this.needVerificationCode = needVerificationCode;
    }

    public final String getCustomerId() {
        return this.customerId;
    }

    public final void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public final String getOrigin() {
        return this.origin;
    }

    public final  void setOrigin(String origin){
        this.origin = origin;
    }

    /**
     * Rejects null for accessToken, tokenType and refreshToken before assigning any field.
     * customerId and origin are stored unchecked, so either may be null.
     */
    public AmeOAuthToken(String accessToken, long expiresIn, String tokenType, String refreshToken, boolean needCreateCustomer, boolean needVerificationCode, String customerId, String origin) {
        Intrinsics.checkParameterIsNotNull(accessToken, "accessToken");
        Intrinsics.checkParameterIsNotNull(tokenType, "tokenType");
        Intrinsics.checkParameterIsNotNull(refreshToken, "refreshToken");

        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
        this.tokenType = tokenType;
        this.refreshToken = refreshToken;
        this.needCreateCustomer = needCreateCustomer;
        this.needVerificationCode = needVerificationCode;
        this.customerId = customerId;
        this.origin = origin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // Write order is accessToken, expiresIn, tokenType, refreshToken, the two flag ints,
        // customerId, then origin. A new field must go into the same position here and in
        // createFromParcel.
        parcel.writeString(this.accessToken);
        parcel.writeLong(this.expiresIn);
        parcel.writeString(this.tokenType);
        parcel.writeString(this.refreshToken);
        // Booleans travel as ints, 1 for true and 0 for false. The Creator turns any non-zero
        // value back into true.
        parcel.writeInt(this.needCreateCustomer ? 1 : 0);
        parcel.writeInt(this.needVerificationCode ? 1 : 0);
        parcel.writeString(this.customerId);
        parcel.writeString(this.origin);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            // Java evaluates arguments left to right, which is what keeps these reads in line with
            // the write order. If a parcel holds null for the access token, token type or refresh
            // token, the constructor throws.
            return new AmeOAuthToken(in.readString(), in.readLong(), in.readString(), in.readString(), in.readInt() != 0, in.readInt() != 0, in.readString(), in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new AmeOAuthToken[size];
        }
    }
}
