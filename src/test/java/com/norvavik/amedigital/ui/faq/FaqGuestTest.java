/*
 * Sends a support ticket from the help center with no one logged in. One topic and subject are
 * published through the classification endpoints. The list screen is opened with only the
 * not-logged-in state and no user extra. It is walked with the logged-in test's clickLastRow
 * helper. The visitor then fills in name, e-mail, CPF and message. The ticket is looked up by the
 * typed e-mail, and its comment, the CPF as user id, and origin "2" are checked.
 */
package com.norvavik.amedigital.ui.faq;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Parcelable;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.repository.api.LoginState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/**
 * The help center before any login (the welcome screen's help): the visitor types name, e-mail and
 * CPF with the message, and the ticket still reaches the support desk.
 */
@RunWith(RobolectricTestRunner.class)
public class FaqGuestTest {

    @Test
    public void aVisitorWhoIsNotLoggedInSendsATicket() throws Exception {
        BackendServer backend = AppStarter.backend();
        String topic = AppStarter.callWithToken(backend, null, "POST", "buda/v1/classification", "{\"name\":\"Cadastro\"}");
        String topicId = JsonParser.parseString(topic).getAsJsonObject().get("id").getAsString();
        AppStarter.callWithToken(backend, null, "POST", "buda/v1/classification/" + topicId + "/subject/",
                "{\"name\":\"Como crio minha conta?\",\"resposta\":\"<p>Baixe o app e toque em Criar conta.</p>\"}");

        // No user extra is passed, so the send form has to ask for the visitor's details.
        FaqListActivity screen = Robolectric.buildActivity(FaqListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FaqListActivity.class)
                        .putExtra("userLoggedFaqEnum", (Parcelable) LoginState.USER_NOT_LOGGED)).setup().get();
        AppStarter.settle(600);
        // The first tap opens the topic; after the list reloads, the second tap opens the
        // subject's answer.
        FaqEmailTest.clickLastRow(screen.findViewById(ResourceIds.rvClassification));
        AppStarter.settle(600);
        FaqEmailTest.clickLastRow(screen.findViewById(ResourceIds.rvClassification));
        AppStarter.settle(600);
        screen.findViewById(ResourceIds.tvFaqNoButton).performClick();
        AppStarter.settle(300);
        ((TextInputLayout) screen.findViewById(ResourceIds.etFaqInputNome)).getEditText().setText("Vera Visitante");
        ((TextInputLayout) screen.findViewById(ResourceIds.etFaqInputEmail)).getEditText().setText("vera@example.com");
        ((TextInputLayout) screen.findViewById(ResourceIds.etFaqInputCPF)).getEditText().setText("51682043843");
        ((EditText) screen.findViewById(ResourceIds.etFaqSendEmail)).setText("Não recebi o código por SMS.");
        screen.findViewById(ResourceIds.btFaqEmail).performClick();
        // Gives the send time to reach the backend before the lookup below.
        AppStarter.settle(800);

        // With no account, the ticket can only be found by the e-mail typed into the form.
        JsonArray tickets = JsonParser.parseString(AppStarter.callWithToken(backend, null, "GET", "buda/v1/agent/tickets/vera@example.com", null)).getAsJsonArray();
        assertEquals(1, tickets.size());
        JsonObject ticket = tickets.get(0).getAsJsonObject();
        assertEquals("Não recebi o código por SMS.", ticket.getAsJsonObject("ticket").get("comment").getAsString());
        // The typed CPF digits become the ticket user's id.
        assertEquals("51682043843", ticket.getAsJsonObject("user").get("id").getAsString());
        // The visitor path gives origin "2"; the logged-in path gives "3".
        assertEquals("2", ticket.get("origin").getAsString());
    }
}
