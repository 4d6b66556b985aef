/*
 * Central store for SDK settings and identifiers. Identifiers and tokens (persona, partner,
 * device, push, campaign and advertising ids) go through SecureStore. Flags, the stored SDK
 * version, the OS version, the geofence marker and the first check-in time go to default shared
 * preferences with apply. Getters read from storage on each call rather than from fields, and
 * getPartnerToken also moves a token found in plain preferences into SecureStore.
 */
package d.d.a.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import app.security.SecureStore;

public class PreferenceStore {
    private static PreferenceStore instance = null;
    private String advertisingId = null;
    private String campaignId = "";
    private Context context;
    private String deviceUniqueId = "";
    private String insideGeofence = "";
    private boolean locationOn = false;
    private int osVersion = 0;
    private String partnerToken = "";
    private String partnerUserId = "";
    private String partnerUuid = "";
    private String personaUuid = "";
    private SharedPreferences preferences;
    private String pushToken = "";
    private boolean sentTokenToServer = false;

    public PreferenceStore(Context context) {
        this.context = context;
    }

    public static synchronized PreferenceStore getInstance(Context context) {
        if (instance == null) {
            // Wraps the application context so the single instance does not keep an activity
            // alive; later calls ignore their argument.
            instance = new PreferenceStore(context.getApplicationContext());
        }
        return instance;
    }

    public void setPartnerToken(String partnerToken) {
        SecureStore.storeString("FSPartnerToken", partnerToken, this.context);
    }

    public void setLocationOn(boolean locationOn) {
        // The flag is written both to the field and to preferences; isLocationOn reads only
        // preferences.
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        this.locationOn = locationOn;
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putBoolean("FSIsLocationOn", locationOn);
        editor.apply();
    }

    public void setPersonaUuid(String personaUuid) {
        // KeyValueManager.sendUnsentValues uploads nothing until this id is stored.
        SecureStore.storeString("FSPersonaUUID", personaUuid, this.context);
    }

    public String getCampaignId() {
        return SecureStore.loadString("FSCampaignID", null, this.context);
    }

    public void setDeviceUniqueId(String deviceUniqueId) {
        SecureStore.storeString("FSDeviceUniqueID", deviceUniqueId, this.context);
    }

    public void setPartnerUserId(String partnerUserId) {
        // Writes the same key as setPartnerUserIdPref, but through SecureStore.storeStringSync
        // rather than storeString.
        SecureStore.storeStringSync("FSPartnerUserID", partnerUserId, this.context);
    }

    public void setPartnerUuid(String partnerUuid) {
        SecureStore.storeString("FSPartnerUUID", partnerUuid, this.context);
    }

    public void setPartnerUserIdPref(String partnerUserId) {
        SecureStore.storeString("FSPartnerUserID", partnerUserId, this.context);
    }

    public void setPushToken(String pushToken) {
        SecureStore.storeString("FSPushToken", pushToken, this.context);
    }

    public void setStoredSdkVersion(String version) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString("FSStoredSDKVersion", version);
        editor.apply();
    }

    public Integer getOsVersion() {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        // With nothing stored, the running device's SDK_INT is returned.
        return Integer.valueOf(this.preferences.getInt("OSVersion", Build.VERSION.SDK_INT));
    }

    public String getPartnerUuid() {
        return SecureStore.loadString("FSPartnerUUID", null, this.context);
    }

    public String getPartnerUserId() {
        // Defaults to an empty string, unlike the id getters here that default to null.
        return SecureStore.loadString("FSPartnerUserID", "", this.context);
    }

    public String getPushToken() {
        return SecureStore.loadString("FSPushToken", null, this.context);
    }

    public String getStoredSdkVersion() {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        return this.preferences.getString("FSStoredSDKVersion", "0.0.0.0");
    }

    public boolean isPushAllowed() {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        // Pushes count as allowed until setPushAllowed(false) is stored.
        return this.preferences.getBoolean("FSPush_Allowed", true);
    }

    public boolean isInsideGeofence() {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        // Any non-empty stored string counts as inside, so storing an empty string through
        // setInsideGeofence makes this return false.
        return !this.preferences.getString("FSInsideGeofence", "").equals("");
    }

    public boolean isLocationOn() {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        return this.preferences.getBoolean("FSIsLocationOn", false);
    }

    public void reset() {
        // Clears only the check-in state: the stop flag goes back to false and the first check-in
        // time to 0.
        setStopSendingCheckIn(false);
        setCheckInFirst(0L);
    }

    public boolean isSentryAllowed() {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        // Defaults to true when no value has been stored.
        return this.preferences.getBoolean("FSSentryAllowed", true);
    }

    public boolean isStopSendingCheckIn() {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        return this.preferences.getBoolean("FSStopSendingCheckIn", false);
    }

    public String getAdvertisingId() {
        return SecureStore.loadString("FSAdvertisingID", null, this.context);
    }

    public void setSentTokenToServer(boolean bool) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putBoolean("FSSentTokenToServer", bool);
        editor.apply();
    }

    public void setInsideGeofence(String insideGeofence) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString("FSInsideGeofence", insideGeofence);
        editor.apply();
    }

    public void setStopSendingCheckIn(boolean stopSendingCheckIn) {
        Log.i("TorromexSDK", "Setting stopSendingCheckIn to " + stopSendingCheckIn);
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putBoolean("FSStopSendingCheckIn", stopSendingCheckIn);
        editor.apply();
    }

    public String getPersonaUuid() {
        return SecureStore.loadString("FSPersonaUUID", null, this.context);
    }

    public String getInsideGeofence() {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        return this.preferences.getString("FSInsideGeofence", "");
    }

    public String getDeviceUniqueId() {
        return SecureStore.loadString("FSDeviceUniqueID", null, this.context);
    }

    public boolean isAdEnabled() {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        // Off by default until setAdEnabled(true) is stored.
        return this.preferences.getBoolean("FSad_enabled", false);
    }

    public void setPushAllowed(boolean bool) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putBoolean("FSPush_Allowed", bool);
        editor.apply();
    }

    public void setAdvertisingId(String advertisingId) {
        SecureStore.storeString("FSAdvertisingID", advertisingId, this.context);
    }

    public String getPlatformVersion() {
        // Built from the running device's SDK_INT (API level 30 gives Android_30), independent of
        // any stored OSVersion.
        return "Android_" + Build.VERSION.SDK_INT;
    }

    public void setOsVersion(Integer osVersion) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        SharedPreferences.Editor editor = this.preferences.edit();
        // Unboxes the Integer, so a null argument throws NullPointerException.
        editor.putInt("OSVersion", osVersion.intValue());
        editor.apply();
    }

    public void setCampaignId(String campaignId) {
        SecureStore.storeString("FSCampaignID", campaignId, this.context);
    }

    public String getPartnerToken() {
        // Migrates a token kept in plain preferences into the secure store
        String pToken = PreferenceManager.getDefaultSharedPreferences(this.context).getString("FSPartnerToken", "");
        String securePToken = SecureStore.loadPartnerToken(this.context);
        // A non-empty value from SecureStore.loadPartnerToken takes the place of the plain
        // preference value.
        if (!securePToken.equals("")) {
            pToken = securePToken;
        }
        String psToken = SecureStore.loadString("FSPartnerToken", "", this.context);
        // Whenever a token was found, the plain preference copy is removed, and the token is
        // written to the FSPartnerToken secure key only if that key is still empty. Example: plain
        // abc, empty loadPartnerToken and empty secure key means abc is stored securely and
        // returned. If the secure key already holds xyz, xyz is returned and abc is dropped.
        if (!pToken.equals("")) {
            PreferenceManager.getDefaultSharedPreferences(this.context).edit().remove("FSPartnerToken").apply();
            if (psToken.equals("")) {
                SecureStore.storeString("FSPartnerToken", pToken, this.context);
                psToken = pToken;
            }
        }
        // Returns an empty string when no token exists anywhere.
        return psToken;
    }

    public void setSentryAllowed(boolean bool) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putBoolean("FSSentryAllowed", bool);
        editor.apply();
    }

    public String getPackageName() {
        // Returns the host application's package name, because the context is the application
        // context when the store is built through getInstance.
        return this.context.getPackageName();
    }

    public Long getCheckInFirst() {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        // 0 means no first check-in time has been stored, and reset writes 0 back.
        return Long.valueOf(this.preferences.getLong("FSCheckInFirst", 0));
    }

    public void setAdEnabled(boolean bool) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putBoolean("FSad_enabled", bool);
        editor.apply();
    }

    public void setCheckInFirst(Long checkInFirst) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        SharedPreferences.Editor editor = this.preferences.edit();
        // A null Long throws NullPointerException on unboxing.
        editor.putLong("FSCheckInFirst", checkInFirst.longValue());
        editor.apply();
    }

    public String getBlankValue() {
        return "";
    }

    public String getSdkVersion() {
        // Fixed in the code, unlike getStoredSdkVersion, which returns whatever was last saved.
        return "4.0.3.7";
    }
}
