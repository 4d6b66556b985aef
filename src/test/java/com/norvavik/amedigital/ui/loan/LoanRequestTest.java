/*
 * Drives the loan request flow end to end under Robolectric against an in-process backend. It
 * registers a user, stores that user's token pair and an app client in Hawk, and posts a bank
 * account and a main address through the API before the screen opens. Each step of the flow is a
 * fragment added to LoanActivity's fragment manager. The helper top reads the newest fragment, and
 * every waitFor holds the next step until that fragment's views exist. After the offer is
 * confirmed, the test reads the loan the backend stored for the user, checks the amount, due day,
 * installment count and document number, and checks that the checkout activity was started.
 */
package com.norvavik.amedigital.ui.loan;

import static com.norvavik.amedigital.AppStarter.settle;
import static com.norvavik.amedigital.AppStarter.waitFor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.Token;
import com.norvavik.amedigital.ui.loan.loancheckout.LoanCheckoutActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.BackendServer;
import backend.Store;

/**
 * A loan - the limit (occupation, income, bank account and address on file), the amount
 * and payment day, the personal data, the simulated offers (at their monthly rate) and the request
 * of one of them.
 */
@RunWith(RobolectricTestRunner.class)
public class LoanRequestTest {

    @Test
    public void theChosenOfferIsRequestedAndTheCheckoutOpens() throws Exception {
        // AppStarter.backend() returns the server whose store is read at the end, so the
        // assertions see exactly what the screens sent.
        BackendServer backend = AppStarter.backend();
        Store store = backend.store;
        Store.User user = store.registerUser("580.000.588-55", "emprestimo58@example.com", "Lia", "11958000058", "senha123");
        // The pair goes under the same Hawk key LoginTest reads after a login, so the loan screen
        // starts already signed in as this user.
        Hawk.put("KEY_AME_USER_TOKEN", new Token(store.issueAccessToken("user", user.id), store.issueRefreshToken("user", user.id)));
        // The app client the log in registered.
        Store.Client client = store.registerClient("loan58");
        Hawk.put("client_id", client.clientId);
        Hawk.put("client_secret", client.clientSecret);
        // The account and address are posted before the activity is built, because the wait below
        // needs both containers visible. Without an account the form shows the register button
        // instead, as LoanWithoutBankAccountTest checks.
        AppStarter.call(backend, user, "POST", "api/customer/user/bank-account",
                "{\"bank\":\"341\",\"agency\":\"1234\",\"account\":\"56789\",\"accountDigit\":\"0\",\"bankAccountType\":\"CORRENTE\"}");
        AppStarter.call(backend, user, "POST", "api/customer/user/address", "{\"zipCode\":\"01310100\",\"address\":\"Avenida Paulista\","
                + "\"number\":\"1000\",\"district\":\"Bela Vista\",\"city\":\"São Paulo\",\"state\":\"SP\",\"main\":true}");

        LoanActivity screen = Robolectric.buildActivity(LoanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoanActivity.class)).setup().get();
        // All three must hold at once: the occupations spinner has an adapter, and both the bank
        // account and the address containers are visible.
        waitFor(() -> ((Spinner) top(screen).findViewById(ResourceIds.spOccupations)).getAdapter() != null
                && top(screen).findViewById(ResourceIds.containerBankAccount).getVisibility() == View.VISIBLE
                && top(screen).findViewById(ResourceIds.containerAddress).getVisibility() == View.VISIBLE);
        // Limit: occupation, income and consent.
        View form = top(screen);
        ((Spinner) form.findViewById(ResourceIds.spOccupations)).setSelection(1);
        ((EditText) form.findViewById(ResourceIds.etValue)).setText("500000");
        ((Switch) form.findViewById(ResourceIds.swAcceptShareRebel)).setChecked(true);
        // Simulating adds the amount step as a second fragment. The size check of 2 tells the new
        // step apart from the limit form, which is still in the list.
        form.findViewById(ResourceIds.btSimulate).performClick();
        waitFor(() -> screen.getSupportFragmentManager().getFragments().size() == 2 && top(screen) != null);
        // Amount and payment day.
        View day = top(screen);
        ((EditText) day.findViewById(ResourceIds.etValue)).setText("300000");
        RecyclerView days = day.findViewById(ResourceIds.rvParcelsDueDate);
        // Clicks position 2 of the due-date list; installmentDueDay is checked as 10 at the end.
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out, so
        // at least three rows must be bound here.
        days.findViewHolderForAdapterPosition(2).itemView.findViewById(ResourceIds.radioButton).performClick();
        day.findViewById(ResourceIds.btNextStep).performClick();
        waitFor(() -> top(screen) != null && top(screen).findViewById(ResourceIds.inputMotherName) != null);
        // Personal data.
        View person = top(screen);
        ((TextInputLayout) person.findViewById(ResourceIds.inputDocumentNumber)).getEditText().setText("123456789");
        // The issuer field opens a list dialog instead of taking text; pick then clicks a row of
        // the newest dialog.
        person.findViewById(ResourceIds.inputDocumentEmitter).performClick();
        pick(0);
        person.findViewById(ResourceIds.inputStateEmitter).performClick();
        pick(24);
        ((TextInputLayout) person.findViewById(ResourceIds.inputMotherName)).getEditText().setText("Maria Souza");
        person.findViewById(ResourceIds.btNextStep).performClick();
        // Waits for position 1 of the offers list to be bound, not just for the list to exist,
        // because that row is read right after.
        waitFor(() -> top(screen) != null && top(screen).findViewById(ResourceIds.rvLoadAmountOfPlots) != null
                && ((RecyclerView) top(screen).findViewById(ResourceIds.rvLoadAmountOfPlots)).findViewHolderForAdapterPosition(1) != null);
        // Offers: 12 installments, confirmed.
        RecyclerView offers = top(screen).findViewById(ResourceIds.rvLoadAmountOfPlots);
        // Row 1 is the offer selected below, and the end of the test checks it as the
        // 12-installment offer. Its third line must show the monthly rate in exactly this format.
        assertEquals("Juros 2.99% a.m.", ((TextView) offers.findViewHolderForAdapterPosition(1).itemView
                .findViewById(ResourceIds.tvLineThree)).getText().toString());
        offers.findViewHolderForAdapterPosition(1).itemView.findViewById(ResourceIds.btSelect).performClick();
        // Selecting an offer opens a confirmation dialog; its button sends the request.
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.btDialog).performClick();
        // The request completes off the test thread, so the store is polled until the user's loan
        // ticket is recorded. settle(300) then lets the work queued after the answer, such as
        // starting the checkout, run before the started intent is read.
        waitFor(() -> store.tickets.of(user.id).loan != null);
        settle(300);

        JsonObject loan = store.tickets.of(user.id).loan;
        JsonObject application = loan.getAsJsonObject("application");
        // The 300000 typed into etValue arrives as desiredPrincipal unchanged, so the field's
        // digits are sent as the amount with no conversion.
        assertEquals(300000, application.get("desiredPrincipal").getAsLong());
        assertEquals(10, application.get("installmentDueDay").getAsInt());
        assertEquals(12, application.getAsJsonObject("selectedOffer").get("numberOfInstallments").getAsInt());
        assertEquals("123456789", loan.getAsJsonObject("person").get("idNumber").getAsString());
        // The started intent is read from the application's shadow, so the checkout is found
        // whichever context started it.
        assertEquals(LoanCheckoutActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** Picks a row of the list dialog on screen. */
    private static void pick(int row) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, row, row);
        // settle lets the dialog's item handler and any work it posts run before the next field is
        // touched.
        AppStarter.settle();
    }

    /** The view of the step on top of the loan's fragment stack. */
    private static View top(LoanActivity screen) {
        // The last fragment in the manager's list is taken as the current step. getView is null
        // until that fragment's view is created, which is why the waits check top(screen) != null.
        List<Fragment> steps = screen.getSupportFragmentManager().getFragments();
        return steps.get(steps.size() - 1).getView();
    }
}
