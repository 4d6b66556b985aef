/*
 * Sends a support ticket from the help center as a logged-in user. The backend is first given one
 * topic and one subject through the classification endpoints, and their ids are read from the
 * answers. The list screen is opened with the user and the logged-in state as extras. The test
 * taps down to the answer, rejects it, types a message and sends it. The ticket list for the
 * user's e-mail is then read back and checked field by field. The row-tapping helper is shared
 * with the guest test.
 */
package com.norvavik.amedigital.ui.faq;

import static com.norvavik.amedigital.AppStarter.settle;
import static com.norvavik.amedigital.AppStarter.callWithToken;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.User;
import com.norvavik.amedigital.repository.api.LoginState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import backend.BackendServer;
import backend.Store;

/** An answer that didn't help leads to an e-mail ticket, which reaches the support desk. */
@RunWith(RobolectricTestRunner.class)
public class FaqEmailTest {

    @Test
    public void aTicketWrittenAfterAnUnhelpfulAnswerReachesTheSupportDesk() throws Exception {
        BackendServer backend = AppStarter.backend();
        Store store = backend.store;
        Store.User user = store.registerUser("88472465802", "fabio@example.com", "Fabio", "11923450002", "senha123");
        AppStarter.loggedIn(store, user);
        // The help center's editors publish a topic, a question and its answer.
        String topic = callWithToken(backend, null, "POST", "buda/v1/classification", "{\"name\":\"Cashback\"}");
        // The topic id goes into the subject's path, and the subject id is compared with the
        // ticket's subject at the end.
        String topicId = JsonParser.parseString(topic).getAsJsonObject().get("id").getAsString();
        String subject = callWithToken(backend, null, "POST", "buda/v1/classification/" + topicId + "/subject/",
                "{\"name\":\"Quando recebo meu cashback?\",\"resposta\":\"<p>Em até 30 dias.</p>\"}");
        String subjectId = JsonParser.parseString(subject).getAsJsonObject().get("id").getAsString();

        // The help center's e-mail button opens the list with the user and the logged-in origin.
        User logged = new Gson().fromJson("{\"id\":\"" + user.id + "\",\"name\":\"Fabio\",\"email\":\"fabio@example.com\","
                + "\"documentNumber\":\"88472465802\",\"checkedEmail\":true}", User.class);
        FaqListActivity screen = Robolectric.buildActivity(FaqListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FaqListActivity.class)
                        .putExtra("userLogged", logged)
                        .putExtra("userLoggedFaqEnum", (Parcelable) LoginState.USER_LOGGED)).setup().get();
        settle(600);
        // The same list view is tapped twice: first at the topic level, and once the list has
        // reloaded, again at the subject level.
        clickLastRow(screen.findViewById(ResourceIds.rvClassification));
        settle(600);
        clickLastRow(screen.findViewById(ResourceIds.rvClassification));
        settle(600);
        screen.findViewById(ResourceIds.tvFaqNoButton).performClick();
        settle(300);
        ((EditText) screen.findViewById(ResourceIds.etFaqSendEmail)).setText("Meu cashback de março não apareceu.");
        screen.findViewById(ResourceIds.btFaqEmail).performClick();
        // Gives the send time to reach the backend before the tickets are queried.
        settle(800);

        JsonArray tickets = JsonParser.parseString(callWithToken(backend, null, "GET", "buda/v1/agent/tickets/fabio@example.com", null)).getAsJsonArray();
        assertEquals(1, tickets.size());
        JsonObject ticket = tickets.get(0).getAsJsonObject();
        assertEquals(subjectId, ticket.getAsJsonObject("ticket").get("subject").getAsString());
        assertEquals("Meu cashback de março não apareceu.", ticket.getAsJsonObject("ticket").get("comment").getAsString());
        assertEquals("fabio@example.com", ticket.getAsJsonObject("user").get("email").getAsString());
        // The logged-in path gives origin "3"; the visitor path in the guest test gives "2".
        assertEquals("3", ticket.get("origin").getAsString());
    }

    /** Lays the list out as the screen would and taps its last row. */
    static void clickLastRow(RecyclerView list) {
        // Scrolls to the last row, then measures and lays out the list at a fixed 1080x1920 so the
        // row's view holder exists. Without a layout, findViewHolderForAdapterPosition has no
        // holder to return and the click fails. The list needs at least one row.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        AppStarter.settle();
        list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView.performClick();
    }
}
