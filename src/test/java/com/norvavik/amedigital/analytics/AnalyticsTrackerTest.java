/*
 * Checks that logging in through the welcome and login screens leaves exactly one "action
 * ACCOUNT_LOGIN" entry in the ForterSDK log, and that the entry contains the user's id. The
 * private helper next waits for each screen to start another, which links the UI steps in order.
 */
package com.norvavik.amedigital.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.material.textfield.TextInputLayout;
import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.ResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import backend.Store;

/** A login is recorded as the anti-fraud service's login action, for the account that logged in. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTrackerTest {

    /**
     * Runs the app's real screens from launch to a completed login, with no shortcut into the
     * session.
     */
    @Test
    public void aLoginIsRecordedForTheAccountThatLoggedIn() throws Exception {
        Store store = AppStarter.backend().store;
        Store.User user = store.registerUser("14538220620", "lucas@example.com", "Lucas", "11923450010", "senha123");

        Activity welcome = AppStarter.start(AppStarter.launcherIntent());
        welcome.findViewById(ResourceIds.btLogin).performClick();
        // Login can only start after the click has produced an intent, so next must return before
        // this line runs.
        Activity login = AppStarter.start(next(welcome));
        ((TextInputLayout) login.findViewById(ResourceIds.inputLogin)).getEditText().setText("lucas@example.com");
        ((TextInputLayout) login.findViewById(ResourceIds.inputPassword)).getEditText().setText("senha123");
        // Both fields are filled before the click, which submits the registered email and
        // password.
        login.findViewById(ResourceIds.btLogin).performClick();
        // The returned intent is ignored. Waiting for the login screen to start another screen
        // marks the login as finished before the log is read.
        next(login);

        // Only ForterSDK log items whose message starts with "action ACCOUNT_LOGIN" are kept, so
        // other recorded actions do not count.
        List<String> actions = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ForterSDK")) {
            if (item.msg.startsWith("action ACCOUNT_LOGIN")) {
                actions.add(item.msg);
            }
        }
        // Exactly one entry is required, so a login recorded twice also fails.
        assertEquals(1, actions.size());
        // The log line itself is the failure message, which shows what was recorded when the user
        // id is missing.
        assertTrue(actions.get(0), actions.get(0).contains(user.id));
    }

    /**
     * Polls up to 300 times, sleeping 20 ms and settling each time, which adds up to about 6 s of
     * sleep in total. It checks the activity's own started intents first and then the
     * application's, because a screen can be started through either context.
     * getNextStartedActivity removes the intent it returns. The method returns null if nothing
     * starts within the rounds.
     */
    private static Intent next(Activity activity) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            Thread.sleep(20);
            AppStarter.settle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next != null) {
                return next;
            }
        }
        return null;
    }
}
