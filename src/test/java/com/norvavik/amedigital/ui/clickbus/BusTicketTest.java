package com.norvavik.amedigital.ui.clickbus;

import static com.norvavik.amedigital.AppStarter.settle;
import static com.norvavik.amedigital.AppStarter.waitFor;
import static com.norvavik.amedigital.AppStarter.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.clickbus.Booking;
import com.norvavik.amedigital.ui.clickbus.pay.PayClickBusActivity;
import com.norvavik.amedigital.ui.transactiondetail.TransactionDetailActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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
 * Bus tickets - places, date, trips, seats and passengers, then paying the booking
 * part from the balance, part by card, on the payment screen the flow opens.
 */
@RunWith(RobolectricTestRunner.class)
public class BusTicketTest {

    @Test
    public void theChosenSeatsAreHeldAndTheBookingIsPaidFromTheBalanceAndACard() throws Exception {
        BackendServer backend = AppStarter.backend();
        Store store = backend.store;
        Store.User user = store.registerUser("450.000.451-30", "onibus45@example.com", "Bia", "11945000045", "senha123");
        AppStarter.loggedIn(store, user);

        ClickBusActivity screen = Robolectric.buildActivity(ClickBusActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClickBusActivity.class)).setup().get();
        waitFor(() -> screen.findViewById(ResourceIds.etClickBusFrom) != null);
        // Places: typed, then picked from the suggestions the backend gave.
        pick(screen, ResourceIds.etClickBusFrom, "Paulo");
        pick(screen, ResourceIds.etClickBusTo, "Rio");
        // Date: the go date from the picker.
        screen.findViewById(ResourceIds.etClickBusGoDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2027, 2, 10);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(50);
        screen.findViewById(ResourceIds.btConfirmFormClickBus).performClick();
        // Trips: the first departure.
        waitFor(() -> screen.findViewById(ResourceIds.rvClickBusTrips) != null
                && ((RecyclerView) screen.findViewById(ResourceIds.rvClickBusTrips)).findViewHolderForAdapterPosition(0) != null);
        RecyclerView trips = screen.findViewById(ResourceIds.rvClickBusTrips);
        trips.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Seats: 3 and 4.
        waitFor(() -> screen.findViewById(ResourceIds.gvClickBusSeats) != null
                && ((GridView) screen.findViewById(ResourceIds.gvClickBusSeats)).getAdapter() != null);
        GridView seats = screen.findViewById(ResourceIds.gvClickBusSeats);
        View third = seats.getAdapter().getView(2, null, seats);
        third.findViewById(ResourceIds.radioButton).performClick();
        seats.getAdapter().getView(3, null, seats).findViewById(ResourceIds.radioButton).performClick();
        // Seat 3's checked button, recycled for seat 1 as the grid scrolls, shows seat 1 unchecked.
        assertFalse(((ToggleButton) seats.getAdapter().getView(0, third, seats).findViewById(ResourceIds.radioButton)).isChecked());
        screen.findViewById(ResourceIds.btContinueSeat).performClick();
        waitFor(() -> byId(screen.getWindow().getDecorView(), ResourceIds.etClickBusPassengerName).size() == 2);
        // Passengers: one form a seat.
        List<View> names = byId(screen.getWindow().getDecorView(), ResourceIds.etClickBusPassengerName);
        List<View> docs = byId(screen.getWindow().getDecorView(), ResourceIds.etClickBusPassengerDoc);
        assertEquals(2, names.size());
        for (int i = 0; i < 2; i++) {
            ((EditText) names.get(i)).setText("Passageiro " + i);
            ((EditText) docs.get(i)).setText("1234567" + i);
        }
        screen.findViewById(ResourceIds.btContinuePassenger).performClick();
        waitFor(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);

        Intent payment = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(PayClickBusActivity.class.getName(), payment.getComponent().getClassName());
        Booking booking = payment.getParcelableExtra("KEY_CLICKBUS_BOOKING");
        String schedule = booking.getSelectedDepatureTrip().getScheduleId();
        assertEquals("1-2-2027-03-10-0", schedule);
        assertEquals(List.of("3", "4"), store.tickets.of(user.id).blockedSeats.get(schedule));
        assertEquals("Passageiro 1", booking.getPassengerList().get(1).getName());

        // The two seats of R$ 90,00: R$ 50,00 from the R$ 200,00 balance, the rest by a saved card.
        Store.User funder = store.registerUser("460.000.462-00", "fundo46@example.com", "Fabio", "11946000046", "senha123");
        call(backend, funder, "POST", "api/wallet/user/transfers?ownerId=" + user.id,
                "{\"amount\":20000,\"splits\":[{\"cashType\":\"CREDIT_CARD\",\"amount\":20000,\"cardId\":\"c1\"}]}");
        call(backend, user, "POST", "api/vault/user/card/token", "{\"pan\":\"4111111111111111\",\"holder\":\"Bia\",\"expDate\":\"12/30\"}");
        PayClickBusActivity pay = Robolectric.buildActivity(PayClickBusActivity.class, payment).setup().get();
        waitFor(() -> pay.findViewById(ResourceIds.containerFormOfPayment).getVisibility() == View.VISIBLE);
        pay.findViewById(ResourceIds.containerMyAccountAndCreditCard).performClick();
        waitFor(() -> ((android.view.ViewGroup) pay.findViewById(ResourceIds.vpCards)).getChildCount() > 0);
        ((EditText) pay.findViewById(ResourceIds.etBalanceToUse)).setText("5000");
        ((EditText) pay.findViewById(ResourceIds.vpCards).findViewById(ResourceIds.etCVV)).setText("123");
        pay.findViewById(ResourceIds.btPay).performClick();
        waitFor(() -> pay.isFinishing());

        assertEquals(1, store.tickets.of(user.id).bookings.size());
        String paid = store.tickets.of(user.id).bookings.keySet().iterator().next();
        Intent detail = shadowOf(pay).getNextStartedActivity();
        assertEquals(TransactionDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(paid, detail.getStringExtra("KEY_TRANSACTION_ID"));
        JsonObject balances = JsonParser.parseString(call(backend, user, "GET", "api/wallet/user/balances/splited", null)).getAsJsonObject();
        assertEquals(15000, balances.getAsJsonObject("cashBalance").get("available").getAsLong());
    }

    private static void pick(ClickBusActivity screen, int field, String typed) throws InterruptedException {
        AutoCompleteTextView text = screen.findViewById(field);
        text.setText(typed);
        waitFor(() -> text.getAdapter() != null);
        ListAdapter suggestions = text.getAdapter();
        assertNotNull(suggestions);
        suggestions.getView(0, null, (android.view.ViewGroup) text.getParent()).performClick();
    }

    private static List<View> byId(View root, int id) {
        List<View> found = new java.util.ArrayList<>();
        if (root.getId() == id) {
            found.add(root);
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                found.addAll(byId(group.getChildAt(i), id));
            }
        }
        return found;
    }
}
