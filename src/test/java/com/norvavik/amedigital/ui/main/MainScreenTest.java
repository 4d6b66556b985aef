package com.norvavik.amedigital.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.ResourceIds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Store;

/**
 * The main screen (jobs 15 and 16): after logging in, the home tab shows the balance the
 * backend holds for the user.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private Store store;

    @Before
    public void startBackend() throws Exception {
        assumeTrue("the launcher activity is not in the build yet", AppStarter.launcherInBuild());
        store = AppStarter.backend().store;
    }

    @Test
    public void afterLoggingInTheHomeShowsTheUsersBalance() throws Exception {
        Store.User user = store.registerUser("529.982.247-25", "lia@example.com", "Lia", "11944443333", "saldo123");
        store.credit(user.id, "Depósito", 12_345);

        Activity welcome = AppStarter.start(AppStarter.launcherIntent());
        welcome.findViewById(ResourceIds.btLogin).performClick();
        Activity login = AppStarter.start(next(welcome));
        ((TextInputLayout) login.findViewById(ResourceIds.inputLogin)).getEditText().setText("lia@example.com");
        ((TextInputLayout) login.findViewById(ResourceIds.inputPassword)).getEditText().setText("saldo123");
        login.findViewById(ResourceIds.btLogin).performClick();
        Activity main = AppStarter.start(next(login));

        assertEquals(MainActivity.class, main.getClass());
        TextView balance = waitForBalance(main);
        assertEquals("123,45", balance.getText().toString().trim());
    }

    private static Intent next(Activity activity) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < deadline) {
            AppStarter.settle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        throw new AssertionError(activity.getClass().getSimpleName() + " started no screen");
    }

    private static TextView waitForBalance(Activity main) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < deadline) {
            AppStarter.settle();
            TextView value = main.findViewById(ResourceIds.tvBalanceValue);
            if (value != null && value.getText().length() > 0) {
                return value;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("the home shows no balance");
    }
}
