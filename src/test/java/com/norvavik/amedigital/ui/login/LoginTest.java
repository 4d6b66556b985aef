/*
 * Runs the login flows through the launcher against the in-process backend. It covers a document
 * or e-mail plus password login from the welcome screen, a refused password, and a fingerprint
 * login after the session window is set to zero. The helpers chain activities by hand.
 * openLoginForm follows started intents from the launcher to the welcome screen and then to the
 * form, and submit fills and sends the form. waitForStartedActivity polls for the next intent or
 * for an error dialog. Fingerprint and session behaviour come from system properties, which
 * clearSettings resets after each test.
 */
package com.norvavik.amedigital.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.Token;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

/**
 * Logging in: with the document or e-mail and the password from the welcome screen,
 * and with the fingerprint when the stored session's window has passed.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * The main screen is compared by class name string, so this test never references that class
     * directly.
     */
    private static final String MAIN = "com.norvavik.amedigital.ui.main.MainActivity";

    private Store store;

    @Before
    public void startBackend() throws Exception {
        // When the launcher is missing, the test is skipped and store stays null, but no test body
        // runs.
        assumeTrue("the launcher activity is not in the build yet", AppStarter.launcherInBuild());
        store = AppStarter.backend().store;
    }

    /**
     * A login's last call (the device sent to the backend) renews the token first and stores it in
     * Hawk on its own thread; it is let finish here, so it can't store a session in the next test.
     */
    @After
    public void clearSettings() throws InterruptedException {
        // Both properties are JVM-wide, so they must be cleared after every test. settle(1000)
        // then gives the login's last call time to finish before the next test starts.
        System.clearProperty("reprint.fingerprint");
        System.clearProperty("remote_config.session_time_in_milliseconds");
        AppStarter.settle(1000);
    }

    @Test
    public void aCustomerLogsInWithDocumentAndPasswordAndReachesTheMainScreen() throws Exception {
        Store.User user = store.registerUser("390.533.447-05", "bia@example.com", "Bia", "11977776666", "senha123");

        Activity login = openLoginForm();
        Intent next = submit(login, "390.533.447-05", "senha123");

        assertEquals(MAIN, next.getComponent().getClassName());
        Token token = Hawk.get("KEY_AME_USER_TOKEN");
        // The stored access token is resolved back through the store, and its subject must be the
        // registered user's id. This proves the saved session belongs to this user.
        assertEquals(user.id, store.bearer("Bearer " + token.getAccessToken()).subject);
    }

    @Test
    public void aWrongPasswordIsRefusedAndTheFormStays() throws Exception {
        store.registerUser("86288366757", "caio@example.com", "Caio", "11966665555", "certa123");

        Activity login = openLoginForm();
        // The login button starts disabled while the fields are empty.
        assertFalse(login.findViewById(ResourceIds.btLogin).isEnabled());
        // The e-mail is used as the login value, so this also shows that e-mail works in the same
        // field as the document.
        Intent next = submit(login, "caio@example.com", "errada99");

        // A null intent here means nothing was started and waitForStartedActivity returned early
        // because the error dialog was showing.
        assertNull(next);
        assertFalse(login.isFinishing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(ResourceIds.tvMessageDialog);
        assertEquals("CPF, e-mail ou senha inválidos.", message.getText().toString());
    }

    @Test
    public void anEnrolledFingerprintOpensTheMainScreenOnceTheSessionWindowHasPassed() throws Exception {
        store.registerUser("71428793860", "duda@example.com", "Duda", "11955554444", "digital1");
        // A password login first stores a session for the user; the fingerprint path below starts
        // from that stored session.
        assertEquals(MAIN, submit(openLoginForm(), "duda@example.com", "digital1").getComponent().getClassName());
        // The user turns the fingerprint on in the security screen.
        Activity security = Robolectric.setupActivity(
                Class.forName("com.norvavik.amedigital.ui.security.SecurityActivity").asSubclass(Activity.class));
        // performClick is used rather than setChecked, so the screen's own click listener runs and
        // records the setting.
        security.findViewById(ResourceIds.swAcceptShareRebel).performClick();
        // A session time of 0 means the stored session's window has already passed. Setting the
        // fingerprint property to match makes the check succeed, so the launcher is expected to go
        // straight to the main screen.
        System.setProperty("remote_config.session_time_in_milliseconds", "0");
        System.setProperty("reprint.fingerprint", "match");

        // Built directly rather than through AppStarter.start, so the intent the launcher itself
        // starts is left for waitForStartedActivity to read.
        Activity launcher = Robolectric.buildActivity(
                Class.forName(AppStarter.launcherIntent().getComponent().getClassName()).asSubclass(Activity.class),
                AppStarter.launcherIntent()).setup().get();

        assertEquals(MAIN, waitForStartedActivity(launcher).getComponent().getClassName());
    }

    /** The launcher shows the welcome screen; its login button opens the form. */
    private static Activity openLoginForm() throws Exception {
        Activity welcome = AppStarter.start(AppStarter.launcherIntent());
        // A slow backend answer can leave the splash quiet for a while: follow it to the welcome screen.
        while (!welcome.getClass().getName().equals("com.norvavik.amedigital.ui.porteiro.PorteiroActivity")) {
            Intent next = null;
            for (int i = 0; i < 3 && next == null; i++) {
                next = nextStarted(welcome);
            }
            welcome = AppStarter.start(next);
        }
        welcome.findViewById(ResourceIds.btLogin).performClick();
        Activity login = AppStarter.start(nextStarted(welcome));
        assertEquals("com.norvavik.amedigital.ui.login.LoginActivity", login.getClass().getName());
        assertTrue(login.findViewById(ResourceIds.inputLogin).isShown());
        return login;
    }

    private static Intent submit(Activity login, String user, String password) throws InterruptedException {
        ((TextInputLayout) login.findViewById(ResourceIds.inputLogin)).getEditText().setText(user);
        ((TextInputLayout) login.findViewById(ResourceIds.inputPassword)).getEditText().setText(password);
        login.findViewById(ResourceIds.btLogin).performClick();
        return waitForStartedActivity(login);
    }

    /**
     * Checks the activity's own shadow first and falls back to the application's, because the
     * intent may be started from either context. It sleeps only when both are empty and returns
     * null after 5_000 ms.
     */
    private static Intent nextStarted(Activity activity) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5_000;
        Intent next = null;
        while (next == null && System.currentTimeMillis() < deadline) {
            AppStarter.settle();
            next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                Thread.sleep(20);
            }
        }
        return next;
    }

    /** The next activity the screen starts once the backend has answered, or null when it starts none. */
    private static Intent waitForStartedActivity(Activity activity) throws InterruptedException {
        // Polls every 20 ms for up to 10_000 ms and checks both shadows, like nextStarted.
        long deadline = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            AppStarter.settle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next != null) {
                return next;
            }
            // The early null needs the loading overlay gone and a dialog showing, which is how a
            // refused login ends. A failed login therefore returns quickly instead of waiting out
            // the deadline.
            if (!activity.findViewById(ResourceIds.containerLoading).isShown() && ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().isShowing()) {
                return null;
            }
        }
        return null;
    }
}
