/*
 * Robolectric tests run MainActivity against the test backend's Store. One test builds the screen
 * for a logged-in user and waits until the device's push token is in both the account's devices
 * and the SDK's device record. The other drives the e-mail panel, the resend button with its
 * alert, and the menu tab before and after the e-mail is verified. Both poll with
 * AppStarter.settle between checks. The local settle helpers return false on timeout, so the
 * caller's assertion is the one that reports the failure.
 */
package com.norvavik.amedigital.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;
import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.main.home.HomeFragment;
import com.norvavik.amedigital.ui.main.transactions.HomeTransactionsFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import backend.MainRoutes;
import d.d.a.settings.PreferenceStore;
import backend.Store;

/**
 * The main screen keeps the menu tab closed until the e-mail is verified, sends the
 * verification e-mail again on request, and opens the tab once the e-mail is verified; it registers
 * the device's push token with the backend and with the SDK's server.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The SDK registers the device as the app starts: its server is up before that. */
    @BeforeClass
    public static void startBackend() throws Exception {
        AppStarter.backend();
        // This runs in @BeforeClass so the SDK stores are fresh before the first activity of this
        // class starts and registers the device.
        AppStarter.freshSdkStores();
    }

    @Test
    public void theDeviceAndItsPushTokenAreRegistered() throws Exception {
        Store store = AppStarter.backend().store;
        Store.User user = store.registerUser("45333147833", "celia@push.example", "Celia", "11977070041", "senha123");
        AppStarter.loggedIn(store, user);
        MainRoutes.Account account = store.wallets.of(user.id);
        // The main screen opens after the start has registered the device with the SDK.
        AppStarter.waitFor(() -> PreferenceStore.getInstance(RuntimeEnvironment.getApplication()).getPersonaUuid() != null);
        Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        String token = FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
        // Checks every device the backend keeps for the account, matching on its "token" field.
        BooleanSupplier backendHasIt = () -> account.devices.values().stream().anyMatch(d -> token.equals(d.get("token")));
        BooleanSupplier sdkHasIt = () -> {
            String installUuid = PreferenceStore.getInstance(RuntimeEnvironment.getApplication()).getDeviceUniqueId();
            // The device is looked up by the install id that PreferenceStore holds; until there is
            // an id, or while the SDK store has no such device, the check stays false.
            JsonObject device = installUuid == null ? null : store.sdk.byInstallUuid.get(installUuid);
            return device != null && device.has("push_token") && device.get("push_token").isJsonPrimitive()
                    && token.equals(device.get("push_token").getAsString());
        };
        // Waits for both sides, then asserts each one separately so a failure names the side that
        // lacks the token.
        AppStarter.waitFor(() -> backendHasIt.getAsBoolean() && sdkHasIt.getAsBoolean());
        assertTrue("the backend's device", backendHasIt.getAsBoolean());
        assertTrue("the SDK's push token", sdkHasIt.getAsBoolean());
    }

    @Test
    public void theMenuTabWaitsForTheVerifiedEmail() throws Exception {
        Store store = AppStarter.backend().store;
        Store.User user = store.registerUser("98054470819", "rita@main.example", "Rita", "11977070002", "senha123");
        AppStarter.loggedIn(store, user);
        MainRoutes.Account account = store.wallets.of(user.id);

        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        View emailPanel = main.findViewById(ResourceIds.containerEmailNotValid);
        // The view tree is used as the assertion message, to show what was on screen if the panel
        // never appears.
        assertTrue(AppStarter.viewTree(main), settle(emailPanel::isShown));

        main.findViewById(ResourceIds.tab2).performClick();
        // A condition that is never true makes settle run its full 300 ms, which gives the tap a
        // fixed pause to take effect.
        settle(() -> false, 300);
        // While the e-mail is unverified the tab does not switch, so the home fragment stays in
        // containerMain.
        assertTrue(shown(main) instanceof HomeFragment);

        main.findViewById(ResourceIds.btResendEmailNotValidate).performClick();
        assertTrue("the e-mail sent", settle(() -> account.emailChecksSent.size() == 1));
        assertTrue("the alert", settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        assertEquals("E-mail enviado com sucesso.", ((TextView) ShadowDialog.getLatestDialog().findViewById(ResourceIds.tvMessageDialog)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        // The flag is set directly on the store's user; the screen only learns of it through later
        // requests, hence the taps and pauses before the check.
        user.checkedEmail = true;
        main.findViewById(ResourceIds.tab2).performClick();
        settle(() -> false, 300);
        main.findViewById(ResourceIds.tab2).performClick();
        settle(() -> false, 300);
        assertEquals(HomeTransactionsFragment.class, shown(main).getClass());
    }

    private static Object shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(ResourceIds.containerMain);
    }

    private static boolean settle(BooleanSupplier done) throws InterruptedException {
        return settle(done, 5_000);
    }

    /**
     * Each round sleeps 20 ms, runs AppStarter.settle, then tests done. It returns true at the
     * first success and false once the time has passed, so 300 ms gives about fifteen rounds.
     */
    private static boolean settle(BooleanSupplier done, long millis) throws InterruptedException {
        long deadline = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            AppStarter.settle();
            if (done.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }
}
