package com.norvavik.amedigital.ui.ingresse.posters;

import static com.norvavik.amedigital.AppStarter.settle;
import static com.norvavik.amedigital.AppStarter.waitFor;
import static com.norvavik.amedigital.AppStarter.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.ingresse.IngresseEventAddress;
import com.norvavik.amedigital.model.ingresse.IngresseEventTicketDetail;
import com.norvavik.amedigital.model.ingresse.IngresseEventTicketsDetail;
import com.norvavik.amedigital.ui.ingresse.detail.IngresseDetailActivity;
import com.norvavik.amedigital.ui.ingresse.pay.PayIngresseActivity;
import com.norvavik.amedigital.ui.ingresse.selection.IngresseSelectionActivity;
import com.norvavik.amedigital.ui.ingresse.terms.IngresseTermsOfUseActivity;
import com.norvavik.amedigital.ui.ingresse.ticketsdata.IngresseTicketsDataActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.Store;

/**
 * Event tickets - an event from the posters, its terms, a session, two tickets and
 * their holders; then paying them from the balance.
 */
@RunWith(RobolectricTestRunner.class)
public class EventTicketTest {

    @Test
    public void theTicketChosenForAHolderIsBoughtFromTheBalance() throws Exception {
        BackendServer backend = AppStarter.backend();
        Store store = backend.store;
        Store.User user = store.registerUser("480.000.484-50", "evento48@example.com", "Edu", "11948000048", "senha123");
        AppStarter.loggedIn(store, user);

        // Events: the first poster of the first category.
        EventPostersActivity posters = Robolectric.buildActivity(EventPostersActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EventPostersActivity.class)).setup().get();
        waitFor(() -> !all(posters.getWindow().getDecorView(), ResourceIds.ivEventTicketPoster).isEmpty());
        dismissDialog();
        first(posters, RecyclerView.class).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent toDetail = shadowOf(posters).getNextStartedActivityForResult().intent;
        assertEquals("101", toDetail.getStringExtra("KEY_EVENT_ID"));

        // Terms, then a session.
        IngresseDetailActivity detail = Robolectric.buildActivity(IngresseDetailActivity.class, toDetail).setup().get();
        waitFor(() -> ((RecyclerView) detail.findViewById(ResourceIds.rvIngresseDays)).findViewHolderForAdapterPosition(0) != null);
        // The event's map, where Play services draw it.
        assertFalse(AppStarter.viewTree(detail).contains("Google Play"));
        detail.findViewById(ResourceIds.tvIngresseTerms).performClick();
        Intent toTerms = shadowOf(detail).getNextStartedActivity();
        assertEquals(IngresseTermsOfUseActivity.class.getName(), toTerms.getComponent().getClassName());
        assertTrue(toTerms.getStringExtra("INGRESSETERMS").contains("intransferível"));
        RecyclerView days = detail.findViewById(ResourceIds.rvIngresseDays);
        days.findViewHolderForAdapterPosition(0).itemView.performClick();
        detail.findViewById(ResourceIds.btIngresseDetailNextStep).performClick();
        Intent toSelection = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(IngresseSelectionActivity.class.getName(), toSelection.getComponent().getClassName());

        // Tickets: two full-price ones.
        IngresseSelectionActivity selection = Robolectric.buildActivity(IngresseSelectionActivity.class, toSelection).setup().get();
        waitFor(() -> !all(selection.getWindow().getDecorView(), ResourceIds.btAdd).isEmpty());
        all(selection.getWindow().getDecorView(), ResourceIds.btAdd).get(0).performClick();
        all(selection.getWindow().getDecorView(), ResourceIds.btAdd).get(0).performClick();
        selection.findViewById(ResourceIds.btIngresseSelectionNextStep).performClick();
        Intent toHolders = shadowOf(selection).getNextStartedActivityForResult().intent;
        assertEquals(IngresseTicketsDataActivity.class.getName(), toHolders.getComponent().getClassName());

        // Holders: each ticket's name and document.
        IngresseTicketsDataActivity holders = Robolectric.buildActivity(IngresseTicketsDataActivity.class, toHolders).setup().get();
        settle(300);
        List<View> names = all(holders.getWindow().getDecorView(), ResourceIds.etIngresseTicketDataSubitemHolderName);
        List<View> documents = all(holders.getWindow().getDecorView(), ResourceIds.etIngresseTicketDataSubitemHolderRG);
        assertEquals(2, names.size());
        for (int i = 0; i < 2; i++) {
            ((EditText) names.get(i)).setText(i == 0 ? "Edu Santos" : "Ivo Santos");
            ((EditText) documents.get(i)).setText("12345678" + i);
        }
        holders.findViewById(ResourceIds.btIngresseTicketsDataNextStep).performClick();
        Intent toPay = shadowOf(holders).getNextStartedActivityForResult().intent;
        assertEquals(PayIngresseActivity.class.getName(), toPay.getComponent().getClassName());

        // R$ 400,00 in the balance pays the two R$ 150,00 tickets and their R$ 15,00 fees.
        Store.User funder = store.registerUser("490.000.495-20", "fundo49@example.com", "Gil", "11949000049", "senha123");
        call(backend, funder, "POST", "api/wallet/user/transfers?ownerId=" + user.id,
                "{\"amount\":40000,\"splits\":[{\"cashType\":\"CREDIT_CARD\",\"amount\":40000,\"cardId\":\"c1\"}]}");
        PayIngresseActivity pay = Robolectric.buildActivity(PayIngresseActivity.class, toPay).setup().get();
        // Once the balance is in, the loading cover goes and the screen can be used.
        waitFor(() -> pay.findViewById(ResourceIds.containerLoading).getVisibility() == View.GONE);
        assertEquals(View.GONE, pay.findViewById(ResourceIds.containerLoading).getVisibility());
        pay.findViewById(ResourceIds.containerMyAccount).performClick();
        pay.findViewById(ResourceIds.btPay).performClick();
        waitFor(() -> !store.tickets.of(user.id).purchasedEvents.isEmpty());
        settle(300);

        assertEquals(1, store.tickets.of(user.id).purchasedEvents.size());
        JsonObject bought = store.tickets.of(user.id).purchasedEvents.get(0);
        assertEquals("Festival de Verão", bought.get("eventTitle").getAsString());
        assertEquals(2, bought.getAsJsonArray("tickets").size());
        assertEquals("Ivo Santos", bought.getAsJsonArray("tickets").get(1).getAsJsonObject().get("customerName").getAsString());
        JsonObject balances = JsonParser.parseString(call(backend, user, "GET", "api/wallet/user/balances/splited", null)).getAsJsonObject();
        assertEquals(40000 - 2 * 16500, balances.getAsJsonObject("cashBalance").get("available").getAsLong());
    }

    @Test
    public void noTicketIsAddedPastTheMostAllowed() throws Exception {
        BackendServer backend = AppStarter.backend();
        Store.User user = backend.store.registerUser("480.000.485-31", "evento48b@example.com", "Ana", "11948000050", "senha123");
        AppStarter.loggedIn(backend.store, user);
        IngresseDetailActivity detail = Robolectric.buildActivity(IngresseDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IngresseDetailActivity.class).putExtra("KEY_EVENT_ID", "101")).setup().get();
        waitFor(() -> ((RecyclerView) detail.findViewById(ResourceIds.rvIngresseDays)).findViewHolderForAdapterPosition(0) != null);
        ((RecyclerView) detail.findViewById(ResourceIds.rvIngresseDays)).findViewHolderForAdapterPosition(0).itemView.performClick();
        detail.findViewById(ResourceIds.btIngresseDetailNextStep).performClick();
        IngresseSelectionActivity selection = Robolectric.buildActivity(IngresseSelectionActivity.class,
                shadowOf(detail).getNextStartedActivityForResult().intent).setup().get();
        View root = selection.getWindow().getDecorView();
        waitFor(() -> !all(root, ResourceIds.btAdd).isEmpty());

        // Four full-price tickets, the most one purchase takes: no add button stays open, and the
        // count still shows four.
        for (int i = 0; i < 4; i++) {
            all(root, ResourceIds.btAdd).get(0).performClick();
            settle(100);
        }
        assertEquals("4", ((TextView) all(root, ResourceIds.tvTicketNumber).get(0)).getText().toString());
        for (View add : all(root, ResourceIds.btAdd)) {
            assertFalse(add.isEnabled());
        }
    }

    @Test
    public void aPurchasesTicketsGoThroughAParcel() {
        // A statement entry's event tickets travel with its transaction, parcelled, to the share screen.
        IngresseEventTicketsDetail bought = new IngresseEventTicketsDetail(
                new IngresseEventAddress("São Paulo", null, "BR", "Arena Norte", "SP", "Rua A, 10", "01000-000", null),
                "Festival de Inverno", new ArrayList<>(List.of(new IngresseEventTicketDetail("Festival de Inverno", List.of("2030-07-12T20:00:00")))));
        Parcel parcel = Parcel.obtain();
        bought.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);

        assertEquals(bought, IngresseEventTicketsDetail.CREATOR.createFromParcel(parcel));
    }

    @Test
    public void withoutANetworkThePostersSayToCheckTheConnection() throws Exception {
        BackendServer backend = AppStarter.backend();
        Store.User user = backend.store.registerUser("480.000.486-12", "evento48c@example.com", "Rui", "11948000051", "senha123");
        AppStarter.loggedIn(backend.store, user);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        EventPostersActivity posters = Robolectric.buildActivity(EventPostersActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EventPostersActivity.class)).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(posters.getString(R.string.generic_net_error_message),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(ResourceIds.tvMessageDialog)).getText().toString());
        assertEquals(View.GONE, posters.findViewById(ResourceIds.containerLoading).getVisibility());
    }

    private static void dismissDialog() {
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            ShadowDialog.getLatestDialog().findViewById(ResourceIds.btDialog).performClick();
            AppStarter.settle();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T first(Activity activity, Class<T> type) {
        List<View> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), v -> type.isInstance(v), found);
        return (T) found.get(0);
    }

    private static List<View> all(View root, int id) {
        List<View> found = new ArrayList<>();
        collect(root, v -> v.getId() == id, found);
        return found;
    }

    private static void collect(View view, java.util.function.Predicate<View> match, List<View> found) {
        if (match.test(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), match, found);
            }
        }
    }
}
