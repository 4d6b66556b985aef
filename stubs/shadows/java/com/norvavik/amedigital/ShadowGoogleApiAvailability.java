/*
 * Returns SUCCESS for any context, whereas the real check inspects the Play services actually
 * installed.
 */
package com.norvavik.amedigital;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric shadow for Play services' availability check: the device the app runs on here has
 * Play services, as a phone with the Play store does.
 */
@Implements(GoogleApiAvailability.class)
public class ShadowGoogleApiAvailability {

    @Implementation
    protected int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
