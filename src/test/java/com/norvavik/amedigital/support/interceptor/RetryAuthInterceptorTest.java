/*
 * Checks RetryAuthInterceptor against a backend started for each test. With a stale access token
 * and a valid refresh token, the request goes out with a renewed access token and the refresh
 * token is used up. With an unknown refresh token, the call fails with an IOException and one
 * UNAUTHORIZED local broadcast carrying 401 is sent. setUp points the base-URL property at the
 * test's server and records broadcast codes, and tearDown puts the property back.
 */
package com.norvavik.amedigital.support.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norvavik.amedigital.model.Token;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Robolectric supplies the Application that Hawk and LocalBroadcastManager use.
 */
@RunWith(RobolectricTestRunner.class)
public class RetryAuthInterceptorTest {
    /**
     * A backend started for this test only, so issued and consumed tokens do not leak between
     * tests.
     */
    private BackendServer backend;
    private OkHttpClient client;
    /**
     * Collects the CODE extra of every UNAUTHORIZED broadcast, with 0 recorded when the extra is
     * missing.
     */
    private final List<Integer> codes = new ArrayList<>();
    /** The run's backend URL (other tests share it in this JVM), put back afterwards. */
    private String runBaseUrl;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server pick any free port, and backend.url() reports it.
        backend = new BackendServer().start(0);
        runBaseUrl = System.getProperty("remote_config.base_url");
        // Code that reads the base URL from this property reaches this test's server.
        System.setProperty("remote_config.base_url", backend.url());
        // A client with only the interceptor under test, so any token handling comes from it.
        client = new OkHttpClient.Builder().addInterceptor(new RetryAuthInterceptor()).build();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                codes.add(intent.getIntExtra("UnauthorizedReceiver.CODE", 0));
            }
        }, new IntentFilter("com.norvavik.amedigital.UNAUTHORIZED"));
    }

    @After
    public void tearDown() {
        // If there was no earlier value, the property is removed. Otherwise the run's shared URL
        // is restored for later tests.
        if (runBaseUrl == null) {
            System.clearProperty("remote_config.base_url");
        } else {
            System.setProperty("remote_config.base_url", runBaseUrl);
        }
        backend.stop();
    }

    /**
     * The request has no Authorization header, so any token it goes out with comes from the
     * interceptor.
     */
    private Request userRequest() {
        return new Request.Builder().url(backend.url() + "api/customer/user").build();
    }

    @Test
    public void requestGoesOutWithARenewedSessionToken() throws Exception {
        // A logged-in user: the session's refresh token is one the backend issued
        String refreshToken = backend.store.issueRefreshToken("user", "12345678909");
        // The access token "stale" is not one the backend issued, while the refresh token is.
        Hawk.put("KEY_AME_USER_TOKEN", new Token("stale", refreshToken));

        try (Response response = client.newCall(userRequest()).execute()) {
            // response.request() shows the request as it was sent. bearer() resolving its
            // Authorization header proves a valid access token was attached.
            assertNotNull(backend.store.bearer(response.request().header("Authorization")));
        }
        // The refresh token used for renewal is no longer in the backend's store, so the renewal
        // consumed it.
        assertFalse(backend.store.refreshTokens.containsKey(refreshToken));
    }

    @Test
    public void expiredSessionIsRefusedAndBroadcast() {
        Hawk.put("KEY_AME_USER_TOKEN", new Token("stale", "unknown"));
        try {
            // An unknown refresh token means no session can be renewed, so the call must end in an
            // IOException.
            client.newCall(userRequest()).execute();
            fail("the request went out without a session");
        } catch (IOException expected) {
            // the caller sees the failure
        }
        // Draining the main looper delivers the local broadcast before the codes are counted.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, codes.size());
        // Exactly one broadcast is expected, with code 401.
        assertEquals(401, (int) codes.get(0));
    }
}
