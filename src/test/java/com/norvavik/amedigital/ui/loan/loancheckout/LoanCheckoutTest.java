/*
 * Tests the loan checkout starting from a loan already requested through the API. It simulates
 * through api/loan/simulation, posts the first offer back to api/loan, and then opens
 * LoanCheckoutActivity. It waits for the checkout's agreement data and checks the installment
 * count both on screen and in the contract page. It then accepts the terms and plays the SMS
 * screen's part: it fetches a code from api/loan/code and returns it as that screen's activity
 * result. The store's loanConfirmed flag for the user shows that the code reached the confirmation
 * call.
 */
package com.norvavik.amedigital.ui.loan.loancheckout;

import static com.norvavik.amedigital.AppStarter.call;
import static com.norvavik.amedigital.AppStarter.settle;
import static com.norvavik.amedigital.AppStarter.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.Token;
import com.norvavik.amedigital.ui.loan.loanagreement.LoanAgreementActivity;
import com.norvavik.amedigital.ui.loan.loansmsverify.LoanSmsVerifyActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;


import backend.BackendServer;
import backend.Store;

/** The loan's checkout - the requested offer, its contract and the confirmation by SMS code. */
@RunWith(RobolectricTestRunner.class)
public class LoanCheckoutTest {

    @Test
    public void theRequestedLoanIsConfirmedWithTheCodeSent() throws Exception {
        BackendServer backend = AppStarter.backend();
        Store store = backend.store;
        Store.User user = store.registerUser("590.000.599-25", "emprestimo59@example.com", "Tito", "11959000059", "senha123");
        Hawk.put("KEY_AME_USER_TOKEN", new Token(store.issueAccessToken("user", user.id), store.issueRefreshToken("user", user.id)));
        Store.Client client = store.registerClient("loan59");
        Hawk.put("client_id", client.clientId);
        Hawk.put("client_secret", client.clientSecret);
        // The loan the offers screen requested: R$ 2.000,00 in 6 installments, due on day 15.
        JsonObject simulation = JsonParser.parseString(call(backend, user, "POST", "api/loan/simulation",
                "{\"person\":{\"incomeAmount\":400000,\"employmentStatus\":\"1\"},"
                        + "\"request\":{\"amount\":200000,\"bank\":\"341\",\"installmentDay\":15}}")).getAsJsonObject();
        // The first simulated offer is embedded unchanged as selectedOffer. The 6x and "6
        // parcelas" checks below therefore depend on the installment count the backend put in that
        // offer.
        JsonObject offer = simulation.getAsJsonArray("offers").get(0).getAsJsonObject();
        // bankAccountId is a fixed value; this test registers no bank account for the user.
        call(backend, user, "POST", "api/loan", "{\"bankAccountId\":\"b1\",\"person\":{\"idNumber\":\"223344556\","
                + "\"idIssuer\":\"SSP\",\"idIssuedState\":\"SP\",\"motherName\":\"Ana\",\"incomeAmount\":400000,\"employmentStatus\":\"1\"},"
                + "\"application\":{\"desiredPrincipal\":200000,\"installmentDueDay\":15,\"selectedOffer\":" + offer + "}}");

        LoanCheckoutActivity checkout = Robolectric.buildActivity(LoanCheckoutActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoanCheckoutActivity.class)).setup().get();
        // The checkout exposes the agreement through its view model's LiveData. The test waits
        // until both the wrapper and its data are non-null before reading the screen.
        waitFor(() -> LoanCheckoutActivity.viewModelOf(checkout).getAgreementLiveData().getValue() != null
                && LoanCheckoutActivity.viewModelOf(checkout).getAgreementLiveData().getValue().getData() != null);
        // Only the first two characters are compared, so the rest of the installment line is not
        // checked.
        assertEquals("6x", text(checkout, ResourceIds.tvLoanInstallment).substring(0, 2));
        // The contract.
        checkout.findViewById(ResourceIds.tvSeeContract).performClick();
        // The contract activity is built from the exact intent the checkout started, so it renders
        // from what the checkout passed it, not from a fresh intent.
        Intent toContract = shadowOf(checkout).getNextStartedActivity();
        LoanAgreementActivity contract = Robolectric.buildActivity(LoanAgreementActivity.class, toContract).setup().get();
        // The agreement reaches the WebView through loadDataWithBaseURL, and its HTML must mention
        // the six installments.
        assertTrue(shadowOf((WebView) contract.findViewById(ResourceIds.wvLoanAgreement)).getLastLoadDataWithBaseURL()
                .data.contains("6 parcelas"));
        // Confirm: payment method and terms accepted, then the code the SMS screen hands back.
        ((Switch) checkout.findViewById(ResourceIds.swPaymentMethod)).setChecked(true);
        ((Switch) checkout.findViewById(ResourceIds.swAcceptTerms)).setChecked(true);
        checkout.findViewById(ResourceIds.btLoanAccept).performClick();
        // The confirmation dialog's button starts the SMS screen for a result; it does not confirm
        // the loan directly.
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.btDialog).performClick();
        ShadowActivity.IntentForResult sms = shadowOf(checkout).getNextStartedActivityForResult();
        assertEquals(LoanSmsVerifyActivity.class.getName(), sms.intent.getComponent().getClassName());
        // Calling api/loan/code, as the SMS screen does when it opens, makes the backend record a
        // code in the user's ticket. Without this call, loanCode would still be unset when it is
        // read next.
        call(backend, user, "GET", "api/loan/code", null);
        // Delivers RESULT_OK with the code under the extra key the SMS screen uses, as if that
        // screen had finished. The checkout then sends the code to confirm the loan.
        shadowOf(checkout).receiveResult(sms.intent, Activity.RESULT_OK,
                new Intent().putExtra("KEY_EXTRA_CODE_VALIDATION", store.tickets.of(user.id).loanCode));
        // The confirmation completes asynchronously, so the flag is polled. The assertion after
        // settle repeats the check so that a wait ending without the flag still fails the test.
        waitFor(() -> store.tickets.of(user.id).loanConfirmed);
        settle(300);

        assertTrue(store.tickets.of(user.id).loanConfirmed);
    }

    /**
     * Reads a view's text by id; a view that is not a TextView would throw ClassCastException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
