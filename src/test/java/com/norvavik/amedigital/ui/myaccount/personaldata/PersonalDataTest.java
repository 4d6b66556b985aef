/*
 * Signs a user in through Hawk, opens personal data, waits until the name field fills, then checks
 * each field against what was registered. The CPF is registered as bare digits, so 51897956088
 * must come back masked as 518.979.560-88. The cell number is shown exactly as registered.
 */
package com.norvavik.amedigital.ui.myaccount.personaldata;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.Token;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Store;

/** The personal data screen shows the signed-in user as the backend knows them. */
@RunWith(RobolectricTestRunner.class)
public class PersonalDataTest {

    @Test
    public void theScreenShowsTheUsersNameDocumentEmailAndPhone() throws Exception {
        Store store = AppStarter.backend().store;
        Store.User user = store.registerUser("51897956088", "dados67@example.com", "Dalva Dados", "11931500067", "senha123");
        Hawk.put("KEY_AME_USER_TOKEN", new Token(store.issueAccessToken("user", user.id), store.issueRefreshToken("user", user.id)));

        PersonalDataActivity screen = Robolectric.buildActivity(PersonalDataActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalDataActivity.class)).setup().get();
        long deadline = System.currentTimeMillis() + 5000;
        // Only the name field is polled, every 20 ms with a looper settle, for at most 5 seconds.
        // The other fields are asserted as soon as it fills, so they must be filled by the same
        // load.
        while (text(screen, ResourceIds.etName).isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            AppStarter.settle();
        }

        assertEquals("Dalva Dados", text(screen, ResourceIds.etName));
        assertEquals("518.979.560-88", text(screen, ResourceIds.etCPF));
        assertEquals("dados67@example.com", text(screen, ResourceIds.etEmail));
        assertEquals("11931500067", text(screen, ResourceIds.etCellNumber));
    }

    private static String text(PersonalDataActivity screen, int id) {
        return ((EditText) screen.findViewById(id)).getText().toString();
    }
}
