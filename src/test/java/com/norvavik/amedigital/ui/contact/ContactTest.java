/*
 * Opens the help center screen for a logged-in user against the in-process backend and checks what
 * it loads and starts. The first test reads the FAQ URL the web view loaded, which carries the
 * user's document, name and e-mail as query values. It then follows the chat and e-mail buttons to
 * their screens. The second test shows that an agent reply already waiting makes the screen show
 * its new-message marker.
 */
package com.norvavik.amedigital.ui.contact;

import static com.norvavik.amedigital.AppStarter.settle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.User;
import com.norvavik.amedigital.ui.chat.list.ChatListActivity;
import com.norvavik.amedigital.ui.faq.FaqListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;


import backend.BackendServer;
import backend.Store;

/** The help center shows the FAQ page for the user and opens the chat and the e-mail form. */
@RunWith(RobolectricTestRunner.class)
public class ContactTest {

    @Test
    public void theHelpCenterShowsTheUsersFaqPageAndOpensChatAndEmail() throws Exception {
        Store store = AppStarter.backend().store;
        Store.User user = store.registerUser("73433523851", "helena@example.com", "Helena", "11923450001", "senha123");
        AppStarter.loggedIn(store, user);

        // The menu's help entry opens the screen with a plain intent.
        ContactActivity screen = Robolectric.buildActivity(ContactActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContactActivity.class)).setup().get();
        settle(800);

        String page = shadowOf((WebView) screen.findViewById(ResourceIds.wvContact)).getLastLoadedUrl();
        assertTrue(page, page.endsWith("/mb/faq?usercpf=73433523851&username=Helena&useremail=helena%40example.com"));
        assertEquals(View.VISIBLE, screen.findViewById(ResourceIds.containerButtonChat).getVisibility());

        screen.findViewById(ResourceIds.btChat).performClick();
        // The chat intent is read from the application's record of started activities rather than
        // the screen's.
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatListActivity.class.getName(), chat.getComponent().getClassName());

        screen.findViewById(ResourceIds.btEmail).performClick();
        // The e-mail button opens FaqListActivity for a result, passing the logged-in user under
        // userLogged.
        ShadowActivity.IntentForResult email = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(FaqListActivity.class.getName(), email.intent.getComponent().getClassName());
        // The document number arrives unformatted, exactly as it was registered.
        assertEquals("73433523851", ((User) email.intent.getParcelableExtra("userLogged")).getDocumentNumber());
    }

    @Test
    public void anAgentsAnswerLightsTheChatBadge() throws Exception {
        BackendServer backend = AppStarter.backend();
        Store.User user = backend.store.registerUser("57138962002", "otilia@example.com", "Otilia", "11923450011", "senha123");
        AppStarter.loggedIn(backend.store, user);
        // The user asked in the chat; an agent answered since.
        AppStarter.callWithToken(backend, null, "POST", "buda/v1/agent/chat/" + user.id, "{\"message\":\"Já verificamos seu pedido.\"}");

        ContactActivity screen = Robolectric.buildActivity(ContactActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContactActivity.class)).setup().get();
        // The settle lets the screen's check for agent messages finish before the marker's
        // visibility is read.
        settle(800);

        assertEquals(View.VISIBLE, screen.findViewById(ResourceIds.icHasMessage).getVisibility());
    }
}
