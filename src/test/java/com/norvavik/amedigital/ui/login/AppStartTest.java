/*
 * Starts the app from its launcher intent against the in-process backend and checks where it
 * lands. With no stored session it must reach the welcome activity with both buttons enabled. With
 * a minimum version set through a system property it must stay on the login activity's splash with
 * an update dialog. Both tests are skipped through assumeTrue when the launcher is not in the
 * build.
 */
package com.norvavik.amedigital.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import android.app.Activity;
import android.widget.TextView;

import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.ResourceIds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: the launcher checks the app version and the stored session, and a user
 * with no session lands on the welcome screen. Skipped while the launcher is not in the build.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void startBackend() throws Exception {
        // assumeTrue marks the test as skipped rather than failed, and in that case the backend is
        // never started.
        assumeTrue("the launcher activity is not in the build yet", AppStarter.launcherInBuild());
        AppStarter.backend();
    }

    @After
    public void clearVersionSetting() {
        // A system property lives for the whole JVM, so it is cleared after every test, including
        // a failed one, before the next start reads it.
        System.clearProperty("remote_config.minimum_version");
    }

    @Test
    public void noStoredSessionEndsOnTheWelcomeScreenWithItsButtons() throws Exception {
        Activity screen = AppStarter.start(AppStarter.launcherIntent());

        assertEquals("com.norvavik.amedigital.ui.porteiro.PorteiroActivity", screen.getClass().getName());
        TextView login = screen.findViewById(ResourceIds.btLogin);
        TextView newAccount = screen.findViewById(ResourceIds.btNewAccount);
        assertTrue(login.isShown() && login.isEnabled());
        assertTrue(newAccount.isShown() && newAccount.isEnabled());
        assertEquals("Já tenho conta", login.getText().toString());
        assertEquals("Criar conta", newAccount.getText().toString());
    }

    @Test
    public void aMinimumVersionAboveTheAppsAsksForTheUpdateAndStaysOnTheSplash() throws Exception {
        // Set before the start so the launcher's version check reads it; the test's name requires
        // this value to be above the app's own version.
        System.setProperty("remote_config.minimum_version", "104");

        Activity screen = AppStarter.start(AppStarter.launcherIntent());

        assertEquals("com.norvavik.amedigital.ui.login.LoginActivity", screen.getClass().getName());
        assertTrue(screen.findViewById(ResourceIds.containerSplash).isShown());
        TextView message = ShadowDialog.getLatestDialog().findViewById(ResourceIds.tvMessageDialog);
        assertTrue(message.getText().toString().contains("Você precisa atualizar seu app"));
    }
}
