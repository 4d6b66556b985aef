/*
 * Checks that a bill line, whether scanned or typed, is verified before payment. The first test
 * gives ScanBilletActivity a decoded bar code, follows the started intent to ManualBilletActivity
 * and presses pay. It expects PayBilletActivity with a BilletPaymentRequest holding the amount and
 * the typed line. The second test types a line with a broken check digit and expects the alert
 * text and no started screen. It then types a line the backend issued and compares the shown due
 * date with the backend's. Started intents are looked for first on the application's shadow, then
 * on the activity's.
 */
package com.norvavik.amedigital.ui.billet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.BilletPaymentRequest;
import com.norvavik.amedigital.ui.pay.PaySession;
import com.norvavik.amedigital.ui.pay.billet.PayBilletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import backend.Store;

/** A scanned or typed bill line is verified by the backend, and payment opens with its amount. */
@RunWith(RobolectricTestRunner.class)
public class ManualBilletTest {

    /** A bank bill's typed line: R$ 45,90, its check digits right. */
    static final String LINE = "34191234546789012345767890123457199990000004590";
    /** The same bill's bar code, as the camera reads it. */
    static final String BAR_CODE = "34191999900000045901234567890123456789012345";

    @Test
    public void theVerifiedBillOpensPayment() throws Exception {
        PaySession session = new PaySession();
        session.login(session.user(10, "Lara"));

        // The bill scanner (the menu's "pay a bill") reads the bar code and hands its line to the form.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanBilletActivity scanner = Robolectric.buildActivity(ScanBilletActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScanBilletActivity.class)).setup().get();
        // handleResult takes the decoded Result directly, so no camera frame is involved; ITF is
        // the format passed with it.
        scanner.handleResult(new Result(BAR_CODE, null, null, BarcodeFormat.ITF));
        Intent typed = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // If the scanner started the form through the application, that queue holds the intent;
        // otherwise it is on the scanner's own shadow.
        if (typed == null) {
            typed = shadowOf(scanner).getNextStartedActivity();
        }
        ManualBilletActivity screen = Robolectric.buildActivity(ManualBilletActivity.class, typed).setup().get();
        PaySession.settle(300);
        // After settling, the form already holds the line from the intent, so pay is pressed
        // without typing.
        screen.findViewById(ResourceIds.btBilletPayment).performClick();
        // await returns once either queue has a started intent; peek leaves the intent there for
        // the get calls below.
        PaySession.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                || shadowOf(screen).peekNextStartedActivity() != null);

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(screen).getNextStartedActivity();
        }
        assertEquals(PayBilletActivity.class.getName(), next.getComponent().getClassName());
        BilletPaymentRequest request = next.getParcelableExtra("KEY_EXTRA_BILLET_PAYMENT_REQUEST");
        // 4590 cents is the amount carried in the request, built from the verified line.
        assertEquals(4590, request.getAmountInCents());
        assertEquals(LINE, request.getBankSlip());
    }

    /** A wrong line is refused; a right one, of a bill due after the due-date factor restarted (2025-02-22), shows its date. */
    @Test
    public void aWrongLineIsNotVerifiedAndARightOneShowsItsDueDate() throws Exception {
        PaySession session = new PaySession();
        Store.User vera = session.user(20, "Vera");
        session.login(vera);
        ManualBilletActivity screen = Robolectric.buildActivity(ManualBilletActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ManualBilletActivity.class)).setup().get();
        // The last check digit of the first field is wrong.
        ((EditText) screen.findViewById(ResourceIds.edtBilletNumber)).setText(LINE.replaceFirst("^(\\d{9})\\d", "$10"));
        screen.findViewById(ResourceIds.btBilletPayment).performClick();
        PaySession.settle(300);

        // The refusal appears as an alert with this text, read through PaySession.
        assertEquals("Digite novamente", PaySession.alertMessage());
        // Null means the refused line started no payment screen.
        assertNull(shadowOf(screen).getNextStartedActivity());

        // The line of a bank slip the backend issued her, due in three days.
        JsonObject slip = JsonParser.parseString(session.call(vera, "POST", "api/services/bankslip", "{\"value\":4590}"))
                .getAsJsonObject().getAsJsonObject("attributes");
        ((EditText) screen.findViewById(ResourceIds.edtBilletNumber)).setText(slip.get("line").getAsString());
        screen.findViewById(ResourceIds.btBilletPayment).performClick();
        // waitFor polls until AppStarter.started(screen) yields the started intent, and that
        // intent builds the payment screen.
        PayBilletActivity payment = Robolectric.buildActivity(PayBilletActivity.class, AppStarter.waitFor(() -> AppStarter.started(screen))).setup().get();
        // The backend's ISO date is reformatted as dd/MM/yyyy, the form the payment screen
        // displays.
        assertEquals(LocalDate.parse(slip.get("dueDate").getAsString()).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")),
                ((TextView) payment.findViewById(ResourceIds.tvDueDate)).getText().toString());
    }
}
