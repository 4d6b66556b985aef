/*
 * Click listener that dismisses the map activity's dialog and, on API level 23 or higher, opens
 * this app's details page in the system settings.
 */
package com.norvavik.amedigital.ui.storesmap;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

final class OpenAppSettingsClickListener implements View.OnClickListener {

    OpenAppSettingsClickListener(StoresMapActivity sourceActivity) {
        this.activity = sourceActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.getViewDialog().dismissDialog();
        // Below level 23 the click only closes the dialog.
        if (Build.VERSION.SDK_INT >= 23) {
            Intent intentSettings = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intentSettings.setData(Uri.parse("package:com.norvavik.amedigital"));
            intentSettings.addFlags(268435456);
            activity.startActivity(intentSettings);
        }
    }

    final StoresMapActivity activity;
}
