/*
 * Declares a broadcast receiver whose onReceive does nothing with any broadcast it gets.
 */
package com.norvavik.amedigital.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class OnUpgradeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
