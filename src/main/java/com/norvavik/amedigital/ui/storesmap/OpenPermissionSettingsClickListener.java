/*
 * Click listener bound to one StoresMapActivity: it sends the user out of the app to the system's
 * location settings after closing the activity's dialog.
 */
package com.norvavik.amedigital.ui.storesmap;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * Location is switched off on the device: closes the alert and opens the system's location
 * settings, where it can be switched on.
 */
final class OpenPermissionSettingsClickListener implements View.OnClickListener {

    OpenPermissionSettingsClickListener(StoresMapActivity sourceActivity) {
        this.activity = sourceActivity;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is dismissed before the settings open, so it is already gone when the user
        // comes back.
        activity.getViewDialog().dismissDialog();
        Intent intentSettings = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // FLAG_ACTIVITY_NEW_TASK starts the settings screen in a task of its own instead of
        // stacking it on this activity.
        intentSettings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intentSettings);
    }

    final StoresMapActivity activity;
}
