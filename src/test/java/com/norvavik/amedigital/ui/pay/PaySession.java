/*
 * Shared fixture for the pay, sell and bill tests. The constructor takes the shared backend and
 * its store. user registers a numbered user, and login writes a fresh client's credentials and
 * that user's token pair to Hawk so the app acts as them. fund, order, pay and available go
 * straight to the backend through AppStarter.call, while the static helpers read the screen and
 * move time forward. await repeats settle until a check holds or 10 s pass, and a user must be
 * registered before login, fund or order use it.
 */
package com.norvavik.amedigital.ui.pay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.Token;
import com.orhanobut.hawk.Hawk;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.BackendServer;
import backend.Store;

/**
 * What the pay, sell and bill tests share: their own users on the shared backend (each with its
 * own CPF, e-mail and phone), the logged-in session, direct backend calls and short settle loops.
 */
public final class PaySession {

    /** Valid CPFs no other test uses, one per user number. */
    private static final String[] CPFS = {"30174160119", "30274160226", "30374160333", "30474160440",
            "30574160558", "30674160665", "30774160772", "30874160880", "30974160997", "31074161009",
            "31174161108", "31274161215", "31374161322", "31474161430", "31574161547", "31674161654",
            "31774161761", "31874161879", "31974161986", "32074162090", "32174162105", "32274162204", "32374162311"};

    public final BackendServer backend;
    public final Store store;

    /**
     * AppStarter.backend() gives the backend every test shares, so users from other tests live in
     * the same store; this is why each user number gets a fixed CPF of its own.
     */
    public PaySession() throws Exception {
        backend = AppStarter.backend();
        store = backend.store;
    }

    /** User number n (0..22) of these tests. */
    public Store.User user(int n, String name) {
        return store.registerUser(CPFS[n], "pagar" + n + "@example.com", name,
                String.format("2198741%04d", n), "senha123");
    }

    /** Makes the user the one logged in on the device (an installed app: its client is registered). */
    public void login(Store.User user) {
        // Each login registers a new "android" client. Its id and secret, and the token pair under
        // the user-token key, overwrite whatever an earlier login stored.
        Store.Client client = store.registerClient("android");
        Hawk.put("client_id", client.clientId);
        Hawk.put("client_secret", client.clientSecret);
        Hawk.put("KEY_AME_USER_TOKEN", new Token(store.issueAccessToken("user", user.id), store.issueRefreshToken("user", user.id)));
    }

    /** Puts amount in the user's balance: a promotional QR code the user cashes in. */
    public void fund(Store.User user, long amount) throws Exception {
        // The store makes a promotional code worth amount. Reading it as the user with
        // promotion=true is what cashes it into the balance.
        call(user, "GET", "api/qrcode?promotion=true&qrcode=" + store.promotion(amount), null);
    }

    public long available(Store.User user) throws Exception {
        JsonObject balances = JsonParser.parseString(call(user, "GET", "api/wallet/user/balances/splited", null)).getAsJsonObject();
        // Reads cashBalance.available from the split balances reply, in cents; a reply without
        // that object makes getAsJsonObject return null and the chained call throw.
        return balances.getAsJsonObject("cashBalance").get("available").getAsLong();
    }

    public String call(Store.User user, String method, String path, String body) throws Exception {
        return AppStarter.call(backend, user, method, path, body);
    }

    /** A seller's order: with a value (cents) or, with null, without one; returns the code its QR carries. */
    public String order(Store.User seller, Long amount) throws Exception {
        // A null amount posts an empty body to the no-value endpoint. Otherwise the amount in
        // cents and a fixed description are posted.
        String reply = amount == null ? call(seller, "POST", "api/orders/novalue", "{}")
                : call(seller, "POST", "api/orders/payment/plus", "{\"amount\":" + amount + ",\"description\":\"Café\"}");
        String link = JsonParser.parseString(reply).getAsJsonObject().get("qrCodeLink").getAsString();
        // 7 is the length of "qrcode=", so the code is everything after its first occurrence: a
        // link ending "payment?qrcode=abc" gives "abc".
        return link.substring(link.indexOf("qrcode=") + 7);
    }

    /** The payer pays an order of the seller's worth amount (cents) from the balance. */
    public void pay(Store.User payer, Store.User seller, long amount) throws Exception {
        // Reading the code as the payer returns the order, and result.id is the order id the
        // payment is posted to.
        String order = JsonParser.parseString(call(payer, "GET", "api/qrcode?qrcode=" + order(seller, amount), null))
                .getAsJsonObject().getAsJsonObject("result").get("id").getAsString();
        // The whole amount goes as a single CASH split, so the payer's balance must cover it.
        call(payer, "POST", "api/order/user/payment/" + order, "{\"payments\":[{\"paymentMethod\":\"CASH\",\"amount\":" + amount + "}]}");
    }

    /** The message of the app's alert dialog on screen (CustomAlertDialog), or null. */
    public static String alertMessage() {
        // Only the latest dialog is looked at. A dismissed dialog, or one without the message
        // view, yields null.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(ResourceIds.tvMessageDialog);
        return message == null ? null : message.getText().toString();
    }

    /** A condition on what the app or the backend holds. */
    public interface Check {
        boolean holds() throws Exception;
    }

    /** Settles until the check holds (at most 10 s): a busy machine only makes the test slower. */
    public static void await(Check check) throws Exception {
        // When the check never holds, the cap makes await return silently after 10 s, and the
        // test's own assertion after it reports the failure.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!check.holds() && System.currentTimeMillis() < deadline) {
            // Each round gives 50 ms of both real time and main-looper time, so backend replies on
            // other threads and posted UI work both move on.
            settle(50);
        }
    }

    /** The digits an input shows (an amount without its formatting). */
    public static String digits(android.view.View input) {
        // Drops every non-digit, so "R$ 12,50" gives "1250"; tests compare amounts as cents this
        // way.
        return ((TextView) input).getText().toString().replaceAll("\\D", "");
    }

    public static void settle(long millis) throws InterruptedException {
        // Sleeps in 20 ms steps so work off the main looper gets real time, and advances the
        // looper by the same step. The total is whole steps, so it can run up to one step past
        // millis.
        long deadline = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            // The main looper's clock moves on as well, so delayed posts come due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }
}
