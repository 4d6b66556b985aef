/*
 * Holds an OAuth token response whose fields map to JSON keys through Gson annotations, with no
 * Parcelable support. It carries four of the fields in AmeOAuthToken and also requires a customer
 * id. The constructor and every String setter reject null, while expiresIn is a plain long with no
 * checks.
 */
package com.norvavik.amedigital.model.oauth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class B2WOAuthToken {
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
    @SerializedName("customerId")
    private String customerId;

    public final String getAccessToken() {
        return this.accessToken;
    }

    public final void setAccessToken(String accessToken) {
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

    public final String getCustomerId() {
        return this.customerId;
    }

    public final void setCustomerId(String customerId) {
        Intrinsics.checkParameterIsNotNull(customerId, "<set-?>");
        this.customerId = customerId;
    }

    /**
     * All four strings are checked in argument order before any field is assigned. A null argument
     * throws, so no instance is returned.
     */
    public B2WOAuthToken(String accessToken, long expiresIn, String tokenType, String refreshToken, String customerId) {
        Intrinsics.checkParameterIsNotNull(accessToken, "accessToken");
        Intrinsics.checkParameterIsNotNull(tokenType, "tokenType");
        Intrinsics.checkParameterIsNotNull(refreshToken, "refreshToken");
        Intrinsics.checkParameterIsNotNull(customerId, "customerId");

        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
        this.tokenType = tokenType;
        this.refreshToken = refreshToken;
        this.customerId = customerId;
    }
}
