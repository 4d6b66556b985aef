/*
 * Checks that a 401 passing through UnauthorizedInterceptor still reaches the caller unchanged and
 * is also sent as a local broadcast carrying the status code. Each test starts a BackendServer and
 * registers a receiver that records the code of every broadcast into codes. The test then sends a
 * token renewal with an expired refresh token, drains the main looper and reads codes.
 */
package com.norvavik.amedigital.support.interceptor;

import static org.junit.Assert.assertEquals;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class UnauthorizedInterceptorTest {
    private BackendServer backend;
    /**
     * Codes from every broadcast received, in order. A broadcast without the extra is recorded as
     * 0, so it shows up in the count instead of being skipped.
     */
    private final List<Integer> codes = new ArrayList<>();
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            codes.add(intent.getIntExtra("UnauthorizedReceiver.CODE", 0));
        }
    };

    @Before
    public void setUp() throws Exception {
        // The request URL is built from backend.url(), so it follows wherever the started server
        // listens.
        backend = new BackendServer().start(0);
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
                .registerReceiver(receiver, new IntentFilter("com.norvavik.amedigital.UNAUTHORIZED"));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void expiredSessionIsBroadcastAsUnauthorized() throws Exception {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new UnauthorizedInterceptor()).build();
        Request renew = new Request.Builder()
                .url(backend.url() + "api/auth/oauth/token")
                .post(new FormBody.Builder().add("grant_type", "refresh_token").add("refresh_token", "expired").build())
                .build();
        try (Response response = client.newCall(renew).execute()) {
            // The caller still gets the answer as it came
            assertEquals(401, response.code());
        }
        // The local broadcast is delivered on the main looper
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Exactly one entry: a second one would mean the same 401 was announced twice.
        assertEquals(1, codes.size());
        assertEquals(401, (int) codes.get(0));
    }
}
