// Stand-in for the Forter SDK's NavigationType (not served by Maven Central): the navigation kind the app
// tracks.
package com.forter.mobile.fortersdk.models;

public enum NavigationType {
    APP
}
