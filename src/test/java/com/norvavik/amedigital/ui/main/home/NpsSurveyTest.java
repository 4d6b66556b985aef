/*
 * One test lets the home screen decide to offer the survey, answers it through its two dialogs,
 * and checks the answer the backend stored for the account. Both dialogs share btDialog, so
 * withView tells them apart by a view that only one of them holds. await polls until the wanted
 * dialog is up. The Hawk counter is set to zero before the screen is built, so this visit makes
 * the check.
 */
package com.norvavik.amedigital.ui.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.main.MainActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;
import java.util.function.Supplier;

import backend.MainRoutes;
import backend.Store;

/** The home offers the survey; a low score with its comment reaches the backend. */
@RunWith(RobolectricTestRunner.class)
public class NpsSurveyTest {

    @Test
    public void aScoreAndItsCommentReachTheBackend() throws Exception {
        Store store = AppStarter.backend().store;
        Store.User user = store.registerUser("23413361406", "olga@main.example", "Olga", "11977070004", "senha123");
        AppStarter.loggedIn(store, user);
        // The home's visit counter has run down: this visit asks the backend whether to offer the survey.
        Hawk.put("KEY_CHECK_NPS", 0);
        MainRoutes.Account account = store.wallets.of(user.id);

        Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        // The score dialog is the one that holds the radio group.
        Dialog score = await(() -> withView(ResourceIds.rgNPS));
        RadioGroup scores = score.findViewById(ResourceIds.rgNPS);
        ((RadioButton) scores.getChildAt(4)).setChecked(true);
        score.findViewById(ResourceIds.btDialog).performClick();
        Dialog comment = await(() -> withView(ResourceIds.etNPSComment));
        ((EditText) comment.findViewById(ResourceIds.etNPSComment)).setText("O extrato demora a abrir");
        comment.findViewById(ResourceIds.btDialog).performClick();

        // Takes the first answer stored for the account, once any arrives.
        Map<String, Object> answer = await(() -> account.npsAnswers.isEmpty() ? null : account.npsAnswers.get(0));
        assertEquals(4, answer.get("score"));
        assertEquals("O extrato demora a abrir", answer.get("comment"));
    }

    private static Dialog withView(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null when there is no dialog, when it is closed, or when it lacks the view, so
        // await keeps polling.
        return dialog != null && dialog.isShowing() && dialog.findViewById(id) != null ? dialog : null;
    }

    /**
     * Polls every 20 ms for up to 5 s, running a settle before each look. If nothing is found it
     * fails at assertNotNull, so callers always get a non-null value.
     */
    private static <T> T await(Supplier<T> found) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5_000;
        T value = null;
        while (value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            AppStarter.settle();
            value = found.get();
        }
        assertNotNull(value);
        return value;
    }
}
