// Stand-in for the Forter anti-fraud SDK's entry point ForterSDK (com.forter.mobile:fortersdk, not served by
// Maven Central). There is no Forter service here: the in-process instance keeps the account ids it is given
// and writes each tracked event to the log.
package com.forter.mobile.fortersdk;

import android.util.Log;

import com.forter.mobile.fortersdk.interfaces.IForterSDK;
import com.forter.mobile.fortersdk.models.ForterAccountIDType;
import com.forter.mobile.fortersdk.models.NavigationType;
import com.forter.mobile.fortersdk.models.TrackType;

import java.util.EnumMap;
import java.util.Map;

public class ForterSDK implements IForterSDK {
    private static final String TAG = "ForterSDK";
    private static final ForterSDK INSTANCE = new ForterSDK();

    private final Map<ForterAccountIDType, String> accountIds = new EnumMap<>(ForterAccountIDType.class);

    private ForterSDK() {
    }

    public static IForterSDK getInstance() {
        return INSTANCE;
    }

    @Override
    public synchronized void setAccountUID(ForterAccountIDType type, String accountId) {
        accountIds.put(type, accountId);
    }

    @Override
    public void trackAction(TrackType type) {
        trackAction(type, null);
    }

    @Override
    public synchronized void trackAction(TrackType type, String message) {
        Log.i(TAG, "action " + type + (message != null ? " " + message : "") + " accounts=" + accountIds);
    }

    @Override
    public synchronized void trackNavigation(NavigationType type, String screenName) {
        Log.i(TAG, "navigation " + type + " " + screenName + " accounts=" + accountIds);
    }
}
