/*
 * getInstanceId() here returns an already completed task and makes no network call: the token is
 * built locally from the instance id and a SHA-256 of the Firebase app id and that id, while
 * Firebase obtains tokens from its servers asynchronously.
 */
package com.norvavik.amedigital;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * Robolectric shadow standing in for Play services' registration service, which
 * FirebaseInstanceId.getInstanceId() asks for the app's push token and which this device lacks:
 * the first request makes this install's instance id (kept in the app's data, so it lasts until
 * the app's data is cleared) and the token is issued for that id and the Firebase app.
 */
@Implements(FirebaseInstanceId.class)
public class ShadowFirebaseInstanceId {

    @Implementation
    protected Task<InstanceIdResult> getInstanceId() {
        SharedPreferences registrations = RuntimeEnvironment.getApplication()
                .getSharedPreferences("play_services_registration", Context.MODE_PRIVATE);
        String id = registrations.getString("instance_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 22);
            registrations.edit().putString("instance_id", id).apply();
        }
        String token = id + ":" + digest(FirebaseApp.getInstance().getOptions().getApplicationId() + "/" + id);
        String instanceId = id;
        return Tasks.forResult(new InstanceIdResult() {
            @Override
            public String getId() {
                return instanceId;
            }

            @Override
            public String getToken() {
                return token;
            }
        });
    }

    private static String digest(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
