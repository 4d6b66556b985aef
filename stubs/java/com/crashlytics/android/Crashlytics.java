// Stand-in for Fabric's Crashlytics (com.crashlytics.sdk.android:crashlytics, not served by Maven Central).
// There is no crash-report service here: exceptions go to the log, tagged with the user the app reported.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
    private static final String TAG = "Crashlytics";

    private static String userIdentifier;
    private static String userEmail;
    private static String userName;

    public static void logException(Throwable throwable) {
        Log.w(TAG, "user=" + userIdentifier + " email=" + userEmail + " name=" + userName, throwable);
    }

    public static void setUserIdentifier(String identifier) {
        userIdentifier = identifier;
    }

    public static void setUserEmail(String email) {
        userEmail = email;
    }

    public static void setUserName(String name) {
        userName = name;
    }
}
