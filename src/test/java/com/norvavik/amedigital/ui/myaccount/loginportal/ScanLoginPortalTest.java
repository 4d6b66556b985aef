/*
 * Plays both sides of the portal QR login. The portal creates a channel through the backend, and
 * the scan screen is handed that channel's QR text as if the camera had read it. The test then
 * polls the channel until the backend records the user who scanned it. The token put in Hawk is
 * what makes the app's call count as that user.
 */
package com.norvavik.amedigital.ui.myaccount.loginportal;

import static com.norvavik.amedigital.AppStarter.callWithToken;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.model.Token;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;


import backend.BackendServer;
import backend.Store;

/**
 * The web portal shows a QR; the user scans it on the portal login screen and the portal's
 * channel is logged in as that user.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanLoginPortalTest {

    @Test
    public void theScannedQrLogsThePortalInAsTheUser() throws Exception {
        BackendServer backend = AppStarter.backend();
        Store store = backend.store;
        Store.User user = store.registerUser("01399172093", "portal76@example.com", "Lia", "11931500076", "senha123");
        Hawk.put("KEY_AME_USER_TOKEN", new Token(store.issueAccessToken("user", user.id), store.issueRefreshToken("user", user.id)));
        // The portal side asks for a channel with a null token argument; the reply carries the
        // qrcode text to scan and the channelId used to poll it.
        JsonObject channel = JsonParser.parseString(callWithToken(backend, null, "POST", "api/portal/channels", null)).getAsJsonObject();

        // setup takes the activity through create, start and resume, so the scanner is running
        // before a result is handed to it.
        ActivityController<ScanLoginPortalActivity> controller = Robolectric.buildActivity(ScanLoginPortalActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScanLoginPortalActivity.class)).setup();
        ScanLoginPortalActivity screen = controller.get();
        // The camera reads the portal's QR.
        screen.handleResult(new Result(channel.get("qrcode").getAsString(), null, null, BarcodeFormat.QR_CODE));
        String path = "api/portal/channels/" + channel.get("channelId").getAsString();
        long deadline = System.currentTimeMillis() + 5000;
        // The link is made asynchronously, so the channel is fetched every 20 ms, settling the
        // looper each time, until its JSON contains userId or 5 seconds pass. On a timeout the
        // assertion below fails.
        while (!callWithToken(backend, null, "GET", path, null).contains("userId") && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            AppStarter.settle();
        }

        assertEquals(user.id, JsonParser.parseString(callWithToken(backend, null, "GET", path, null)).getAsJsonObject().get("userId").getAsString());
        // Leaving the screen stops the camera.
        controller.pause().stop().destroy();
    }
}
