// Stand-in for the Forter SDK's IForterSDK interface (com.forter.mobile:fortersdk, not served by Maven
// Central): the calls the app makes on ForterSDK.getInstance().
package com.forter.mobile.fortersdk.interfaces;

import com.forter.mobile.fortersdk.models.ForterAccountIDType;
import com.forter.mobile.fortersdk.models.NavigationType;
import com.forter.mobile.fortersdk.models.TrackType;

public interface IForterSDK {
    void setAccountUID(ForterAccountIDType type, String accountId);

    void trackAction(TrackType type);

    void trackAction(TrackType type, String message);

    void trackNavigation(NavigationType type, String screenName);
}
