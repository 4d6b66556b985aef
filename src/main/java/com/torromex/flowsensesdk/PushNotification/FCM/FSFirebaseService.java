package com.torromex.flowsensesdk.PushNotification.FCM;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.c_2;

/**
 * Firebase messaging service for the Torromex SDK; both callbacks are empty.
 */
public class FSFirebaseService extends FirebaseMessagingService {

    /**
     * Both overrides are empty, so a message or token delivered to this service triggers no
     * handling here.
     */
    @Override
    public void a(c_2 remoteMessage) {
    }

    @Override
    public void b(String token) {
    }
}
