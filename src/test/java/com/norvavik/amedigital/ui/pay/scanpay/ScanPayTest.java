package com.norvavik.amedigital.ui.pay.scanpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.norvavik.amedigital.ui.pay.PayActivity;
import com.norvavik.amedigital.ui.pay.PaySession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Store;

/** Job 22: the scanner reads a QR code; a payment opens PayActivity, a promotion credits the balance. */
@RunWith(RobolectricTestRunner.class)
public class ScanPayTest {

    private ScanPayActivity open() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanPayActivity screen = Robolectric.buildActivity(ScanPayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScanPayActivity.class)).setup().get();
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

        screen.handleResult(new Result("https://www.example.com/cardapio", null, null, BarcodeFormat.QR_CODE));

        assertEquals(screen.getString(com.norvavik.amedigital.R.string.qrcode_invalid_message), PaySession.alertMessage());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aPromotionCodeCreditsTheBalance() throws Exception {
        PaySession session = new PaySession();
        Store.User user = session.user(2, "Cida");
        session.login(user);
        String code = session.store.promotion(700);
        ScanPayActivity screen = open();

        screen.handleResult(new Result("https://wallet.example/pay?qrcode=" + code + "&promotion=true", null, null, BarcodeFormat.QR_CODE));
        PaySession.await(() -> session.available(user) == 700);

        assertEquals(700, session.available(user));
    }
}
