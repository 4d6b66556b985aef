/*
 * Callbacks for host code told when a push arrives or is opened.
 */
package com.torromex.flowsensesdk.PushNotification;

import android.os.Bundle;

public interface PushListener {
    void onPushReceived(Bundle receivedBundle);
    void onPushOpened(Bundle openedBundle);
}
