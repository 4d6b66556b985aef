// Stand-in for the Forter SDK's TrackType (not served by Maven Central): the action kinds the app tracks.
package com.forter.mobile.fortersdk.models;

public enum TrackType {
    TAP,
    OTHER,
    ACCOUNT_LOGIN,
    ACCOUNT_LOGOUT
}
