/*
 * Feeds scanner results straight into ScanPayActivity.handleResult instead of using the camera. A
 * backend payment link starts PayActivity with the code, and an unrelated URL shows the
 * invalid-code alert and starts nothing. A promotion link, scanned from the main screen's scan
 * tab, credits the balance. Its alert's OK then returns to the same main screen with tab 1
 * selected.
 */
package com.norvavik.amedigital.ui.pay.scanpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.main.MainActivity;
import com.norvavik.amedigital.ui.pay.PayActivity;
import com.norvavik.amedigital.ui.pay.PaySession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.Store;

/** The scanner reads a QR code; a payment opens PayActivity, a promotion credits the balance. */
@RunWith(RobolectricTestRunner.class)
public class ScanPayTest {

    private ScanPayActivity open() throws Exception {
        // The camera permission is granted before the build, so the activity finds it already held
        // when it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanPayActivity screen = Robolectric.buildActivity(ScanPayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScanPayActivity.class)).setup().get();
        // Gives the scanner screen's setup 300 ms to run before a result is handed in.
        PaySession.settle(300);
        return screen;
    }

    @Test
    public void aPaymentCodeOpensPayment() throws Exception {
        PaySession session = new PaySession();
        Store.User seller = session.user(0, "Sara");
        session.login(session.user(1, "Beto"));
        String code = session.order(seller, 1250L);
        ScanPayActivity screen = open();

        // The link has the same form the backend gives: its URL, then payment?qrcode= and the
        // code. Only the code is handed on to payment.
        screen.handleResult(new Result(session.backend.url() + "payment?qrcode=" + code, null, null, BarcodeFormat.QR_CODE));

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(code, next.getStringExtra("KEY_EXTRA_QRCODE_ID"));
    }

    @Test
    public void aCodeWithoutPaymentIsRefused() throws Exception {
        PaySession session = new PaySession();
        session.login(session.user(16, "Rita"));
        ScanPayActivity screen = open();

        // A URL with no qrcode parameter at all.
        screen.handleResult(new Result("https://www.example.com/cardapio", null, null, BarcodeFormat.QR_CODE));

        assertEquals(screen.getString(com.norvavik.amedigital.R.string.qrcode_invalid_message), PaySession.alertMessage());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /**
     * A promotion opened from the main screen's scan tab: once its alert's OK closes the scanner,
     * the same main screen is back, and its tab 1 comes up as time passes.
     */
    @Test
    public void aPromotionCodeCreditsTheBalanceAndOkBringsBackTheMainScreen() throws Exception {
        PaySession session = new PaySession();
        Store.User user = session.user(2, "Cida");
        // Marking the e-mail checked in the store lets the main screen's own e-mail check answer
        // true, which the scan tab needs.
        user.checkedEmail = true;
        session.login(user);
        String code = session.store.promotion(700);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // AppStarter.start returns the started activity. The camera grant just before keeps the
        // scanner from asking for it.
        MainActivity main = (MainActivity) AppStarter.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The scan tab opens once the main screen's own e-mail check has answered; before, a tap checks again.
        PaySession.await(() -> Boolean.TRUE.equals(main.getMainViewModel().getCheckedEmail().getValue()));
        main.findViewById(ResourceIds.tab3).performClick();
        // follow yields the activity the tab tap started, which must be the scanner.
        ScanPayActivity screen = (ScanPayActivity) AppStarter.follow();

        screen.handleResult(new Result("https://wallet.example/pay?qrcode=" + code + "&promotion=true", null, null, BarcodeFormat.QR_CODE));
        // Both the credit and the alert must be in place before OK is tapped.
        PaySession.await(() -> session.available(user) == 700 && PaySession.alertMessage() != null);
        assertEquals(700, session.available(user));
        // From here the clock moves only as the test says: Robolectric's frames (15 ms each) would
        // run the main screen's 100 ms tab-1 runnable inside follow(), while its home reloads.
        ShadowChoreographer.setPaused(true);
        // OK on the promotion alert closes the scanner.
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.btDialog).performClick();

        // The same instance coming back shows the main screen was returned to, not rebuilt.
        assertSame(main, AppStarter.follow());
        // With frames paused, 300 ms of looper time is what runs the main screen's 100 ms tab-1
        // runnable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(ResourceIds.tab1, main.getSelectedView().getId());
        assertTrue(screen.isDestroyed());
    }
}
