package com.norvavik.amedigital.ui.main.home2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.dialog.ConfirmDialog;
import com.norvavik.amedigital.model.Token;
import com.norvavik.amedigital.ui.main.MainActivity;
import com.norvavik.amedigital.ui.myaccount.personaldata.PersonalDataActivity;
import com.norvavik.amedigital.ui.porteiro.PorteiroActivity;
import com.norvavik.amedigital.util.RemoteConfigUtils;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import backend.Store;

/**
 * The "my account" tab: logging out, rating the app in the store and the
 * work-with-us page.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeMyAccountTest {

    private ActivityController<MainActivity> controller;

    private Store.User signedIn;

    /**
     * The main screen is closed and its calls answered before the next test, whose app would
     * otherwise get what they broadcast.
     */
    @After
    public void closeTheMainScreen() throws InterruptedException {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        long deadline = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            AppStarter.settle();
        }
    }

    /**
     * After the confirmation the session is gone, the device no longer gets the user's
     * pushes (each start of the main screen registered the same device), and the welcome screen
     * replaces the app.
     */
    @Test
    public void loggingOutClearsTheSessionAndOpensTheWelcomeScreen() throws Exception {
        openMyAccount("05094299808", "sair77@example.com", "11931500077");
        Map<String, Map<String, Object>> devices = AppStarter.backend().store.wallets.of(signedIn.id).devices;
        // The main screen registers the device for pushes, and again when the app starts again
        // (the answer is kept on the device: cleared here, its return shows the second one came).
        AppStarter.<Object>waitFor(() -> Hawk.get("KEY_DEVICE"));
        Hawk.delete("KEY_DEVICE");
        // The app is closed once this screen's calls have ended: a call cut off by its close reads
        // as a lost session (RetryAuthInterceptor), and the next screen would log out.
        AppStarter.callsEnded();
        controller.pause().stop().destroy();
        MainActivity main = startOnMyAccount();
        AppStarter.<Object>waitFor(() -> Hawk.get("KEY_DEVICE"));
        assertEquals(1, devices.size());
        // The user logs out once the screen's calls have ended: the registration the tab switch
        // sent is answered first (one landing after the logout's delete would register the device again).
        AppStarter.callsEnded();

        main.findViewById(ResourceIds.containerLogout).performClick();
        ConfirmDialog.INSTANCE.getDialog().findViewById(ResourceIds.btDialogPositive).performClick();
        Intent next = started(main, intent -> intent.getComponent() != null
                && intent.getComponent().getClassName().equals(PorteiroActivity.class.getName()));

        assertEquals(PorteiroActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(Hawk.contains("KEY_AME_USER_TOKEN"));
        assertTrue(main.isFinishing());
        assertEquals("{}", devices.toString());
    }

    /**
     * The screens of the session through the start: Back on a screen opened from the main screen
     * returns to that main screen, and after logout only the welcome screen is left.
     */
    @Test
    public void backReturnsToTheMainScreenAndLogoutLeavesNoScreenOfTheSession() throws Exception {
        Store store = AppStarter.backend().store;
        AppStarter.loggedIn(store, store.registerUser("30530077035", "tarefa30@example.com", "Conta", "11931500090", "senha123"));
        MainActivity main = (MainActivity) AppStarter.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(ResourceIds.tab5).performClick();
        AppStarter.settle();
        main.findViewById(ResourceIds.containerUser).performClick();
        Activity personalData = AppStarter.follow();
        assertEquals(PersonalDataActivity.class, personalData.getClass());

        personalData.onBackPressed();
        assertSame(main, AppStarter.follow());

        main.findViewById(ResourceIds.containerLogout).performClick();
        ConfirmDialog.INSTANCE.getDialog().findViewById(ResourceIds.btDialogPositive).performClick();
        AppStarter.waitFor(main::isFinishing);

        assertEquals(PorteiroActivity.class, AppStarter.follow().getClass());
        assertTrue(main.isDestroyed());
        assertTrue(personalData.isDestroyed());
    }

    /** The rating row opens the app's page in the store. */
    @Test
    public void theRatingRowOpensTheAppsStorePage() throws Exception {
        MainActivity main = openMyAccount("13156399043", "avalia78@example.com", "11931500078");

        main.findViewById(ResourceIds.containerInStoreEvaluation).performClick();

        Intent opened = started(main, intent -> Intent.ACTION_VIEW.equals(intent.getAction()));
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("market://details?id=" + main.getPackageName(), opened.getDataString());
    }

    /** The work-with-us row opens the page remote config names. */
    @Test
    public void theWorkWithUsRowOpensTheRemotePage() throws Exception {
        MainActivity main = openMyAccount("01929629575", "trabalhe79@example.com", "11931500079");

        main.findViewById(ResourceIds.containerWork).performClick();

        Intent opened = started(main, intent -> Intent.ACTION_VIEW.equals(intent.getAction()));
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(RemoteConfigUtils.getFirebaseRemoteConfig().getString("work_for_us_url"), opened.getDataString());
    }

    /** The "Quero ser Plus" row goes with the feature toggle: hidden, it takes no tap. */
    @Test
    public void theBecomePlusRowIsHiddenWithItsFeature() throws Exception {
        System.setProperty("remote_config.status_feature_type", "{\"BECOME_AME_PLUS\": \"INVISIBLE\"}");
        try {
            MainActivity main = openMyAccount("38177365096", "plus80@example.com", "11931500089");
            AppStarter.waitFor(() -> main.findViewById(ResourceIds.containerLoading).getVisibility() == android.view.View.GONE);

            assertFalse(main.findViewById(ResourceIds.containerBecomeAmePlus).isShown());
        } finally {
            System.clearProperty("remote_config.status_feature_type");
        }
    }

    /**
     * The first screen started that matches (the main screen's other requests may start the login
     * screen too, when a session renewal loses a race with another).
     */
    private static Intent started(MainActivity main, java.util.function.Predicate<Intent> wanted) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < deadline) {
            Intent next = shadowOf(main).getNextStartedActivity();
            if (next != null && wanted.test(next)) {
                return next;
            }
            if (next == null) {
                Thread.sleep(20);
                AppStarter.settle();
            }
        }
        return null;
    }

    /** A signed-in user on the main screen's fifth tab, with its user loaded. */
    private MainActivity openMyAccount(String cpf, String email, String phone) throws Exception {
        Store store = AppStarter.backend().store;
        Store.User user = store.registerUser(cpf, email, "Conta", phone, "senha123");
        signedIn = user;
        Hawk.put("KEY_AME_USER_TOKEN", new Token(store.issueAccessToken("user", user.id), store.issueRefreshToken("user", user.id)));
        // The app registered its client on its first start (the main screen's many first calls
        // would otherwise register several at once, and mix their ids and secrets).
        Store.Client client = store.registerClient("app");
        Hawk.put("client_id", client.clientId);
        Hawk.put("client_secret", client.clientSecret);
        return startOnMyAccount();
    }

    /** The main screen started as the app starts, on its fifth tab. */
    private MainActivity startOnMyAccount() throws InterruptedException {
        controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        MainActivity main = controller.get();
        // The tab is tapped once the start's calls have ended: the tab switch cuts off the home
        // tab's calls, and a call cut off reads as a lost session (RetryAuthInterceptor).
        AppStarter.callsEnded();
        main.findViewById(ResourceIds.tab5).performClick();
        long deadline = System.currentTimeMillis() + 5000;
        while (!(main.getSupportFragmentManager().findFragmentById(ResourceIds.containerMain) instanceof HomeMyAccountFragment)
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            AppStarter.settle();
        }
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the screens the main screen opened on its own
        }
        return main;
    }
}
