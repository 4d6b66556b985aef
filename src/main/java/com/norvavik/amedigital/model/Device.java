/*
 * Device registration model for Gson holding an optional device id, a platform and a token.
 * Setters and constructors reject a null platform or token, while deviceId may stay null; every
 * convenience constructor sets the platform to "ANDROID".
 */
package com.norvavik.amedigital.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Device {
    @SerializedName("deviceId")
    private String deviceId;
    private String platform;
    private String token;

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final String getPlatform() {
        return this.platform;
    }

    public final String getToken() {
        return this.token;
    }

    public final void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public final void setPlatform(String platform) {
        Intrinsics.checkParameterIsNotNull(platform, "<set-?>");
        this.platform = platform;
    }

    public final void setToken(String token) {
        Intrinsics.checkParameterIsNotNull(token, "<set-?>");
        this.token = token;
    }

    public Device(String deviceId, String platform, String token) {
        Intrinsics.checkParameterIsNotNull(platform, "platform");
        Intrinsics.checkParameterIsNotNull(token, "token");
        this.deviceId = deviceId;
        this.platform = platform;
        this.token = token;
    }

    /**
     * Default-argument form: bit 2 of mask replaces the given platform with "ANDROID", e.g. mask 2
     * ignores the platform argument and mask 0 keeps it; other bits change nothing here.
     */
    public Device(String deviceId, String platform, String token, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(deviceId, (mask & 2) != 0 ? "ANDROID" : platform, token);
    }

    /**
     * The deviceID check runs after delegation but still throws on null, so unlike the token-only
     * form this one requires an id.
     */
    public Device(String deviceID, String token) {
        this(deviceID, "ANDROID", token);
        Intrinsics.checkParameterIsNotNull(deviceID, "deviceID");
        Intrinsics.checkParameterIsNotNull(token, "token");
    }

    /**
     * Token-only form leaves deviceId null.
     */
    public Device(String token) {
        this(null, "ANDROID", token);
        Intrinsics.checkParameterIsNotNull(token, "token");
    }
}
