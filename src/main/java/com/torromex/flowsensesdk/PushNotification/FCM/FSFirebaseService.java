package com.torromex.flowsensesdk.PushNotification.FCM;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Firebase messaging service for the Torromex SDK; both callbacks are empty.
 */
public class FSFirebaseService extends FirebaseMessagingService {

    /**
     * Both overrides are empty, so a message or token delivered to this service triggers no
     * handling here.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public void onNewToken(String token) {
    }
}
