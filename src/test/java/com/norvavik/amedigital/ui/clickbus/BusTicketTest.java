package com.norvavik.amedigital.ui.clickbus;

import static org.junit.Assert.assertEquals;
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

import androidx.recyclerview.widget.RecyclerView;

import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.Token;
import com.norvavik.amedigital.model.clickbus.Booking;
import com.norvavik.amedigital.ui.clickbus.pay.PayClickBusActivity;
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

/** Job 45: bus tickets - places, date, trips, seats and passengers, up to the payment screen. */
@RunWith(RobolectricTestRunner.class)
public class BusTicketTest {

    @Test
    public void theChosenSeatsAreHeldAndThePaymentOpensWithTheBooking() throws Exception {
        BackendServer backend = AppStarter.backend();
        Store store = backend.store;
        Store.User user = store.registerUser("450.000.451-30", "onibus45@example.com", "Bia", "11945000045", "senha123");
        Hawk.put("KEY_AME_USER_TOKEN", new Token(store.issueAccessToken("user", user.id), store.issueRefreshToken("user", user.id)));

        ClickBusActivity screen = Robolectric.buildActivity(ClickBusActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClickBusActivity.class)).setup().get();
        settle(300);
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
        settle(800);
        // Trips: the first departure.
        RecyclerView trips = screen.findViewById(ResourceIds.rvClickBusTrips);
        trips.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle(800);
        // Seats: 3 and 4.
        GridView seats = screen.findViewById(ResourceIds.gvClickBusSeats);
        seats.getAdapter().getView(2, null, seats).findViewById(ResourceIds.radioButton).performClick();
        seats.getAdapter().getView(3, null, seats).findViewById(ResourceIds.radioButton).performClick();
        screen.findViewById(ResourceIds.btContinueSeat).performClick();
        settle(300);
        // Passengers: one form a seat.
        List<View> names = byId(screen.getWindow().getDecorView(), ResourceIds.etClickBusPassengerName);
        List<View> docs = byId(screen.getWindow().getDecorView(), ResourceIds.etClickBusPassengerDoc);
        assertEquals(2, names.size());
        for (int i = 0; i < 2; i++) {
            ((EditText) names.get(i)).setText("Passageiro " + i);
            ((EditText) docs.get(i)).setText("1234567" + i);
        }
        screen.findViewById(ResourceIds.btContinuePassenger).performClick();
        settle(800);

        Intent payment = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(PayClickBusActivity.class.getName(), payment.getComponent().getClassName());
        Booking booking = payment.getParcelableExtra("KEY_CLICKBUS_BOOKING");
        String schedule = booking.getSelectedDepatureTrip().getScheduleId();
        assertEquals("1-2-2027-03-10-0", schedule);
        assertEquals(List.of("3", "4"), store.tickets.of(user.id).blockedSeats.get(schedule));
        assertEquals("Passageiro 1", booking.getPassengerList().get(1).getName());
    }

    private static void pick(ClickBusActivity screen, int field, String typed) throws InterruptedException {
        AutoCompleteTextView text = screen.findViewById(field);
        text.setText(typed);
        settle(600);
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

    private static void settle(long millis) throws InterruptedException {
        long deadline = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            AppStarter.settle();
        }
    }
}
