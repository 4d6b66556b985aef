/*
 * Covers the round-trip path of the bus ticket form against the in-process backend. The from and
 * to places come from autocomplete suggestions, the go and back dates from date picker dialogs,
 * and confirming loads the trips. With a back date, a second trip list and a second seat map
 * appear after the departure ones. The helpers find those by counting the views that share an id
 * across the whole window. The first test checks for one passenger form when each leg has one
 * seat, and for the seat held on each schedule. The second checks that clearing and re-picking the
 * go date keeps the return search.
 */
package com.norvavik.amedigital.ui.clickbus;

import static com.norvavik.amedigital.AppStarter.settle;
import static com.norvavik.amedigital.AppStarter.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.clickbus.Booking;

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

/** The bus form's return date: a round trip holds seats on both legs, one passenger a seat. */
@RunWith(RobolectricTestRunner.class)
public class BusRoundTripTest {

    @Test
    public void aReturnDateAddsTheReturnLegWithTheSameNumberOfSeats() throws Exception {
        BackendServer backend = AppStarter.backend();
        Store store = backend.store;
        Store.User user = store.registerUser("450.000.452-10", "onibus45b@example.com", "Beto", "11945000046", "senha123");
        AppStarter.loggedIn(store, user);

        ClickBusActivity screen = Robolectric.buildActivity(ClickBusActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClickBusActivity.class)).setup().get();
        waitFor(() -> screen.findViewById(ResourceIds.etClickBusFrom) != null);
        pick(screen, ResourceIds.etClickBusFrom, "Curitiba");
        pick(screen, ResourceIds.etClickBusTo, "Belo");
        date(screen, ResourceIds.etClickBusGoDate, 2027, 4, 3);
        date(screen, ResourceIds.etClickBusBackDate, 2027, 4, 9);
        screen.findViewById(ResourceIds.btConfirmFormClickBus).performClick();
        trip(screen, 1);
        seat(screen, 1, 5);
        // The return trips, then as many return seats as departure ones.
        trip(screen, 2);
        seat(screen, 2, 7);
        // One seat was picked on each leg, so exactly one passenger form must appear; the return
        // seat adds no second passenger.
        waitFor(() -> !byId(screen.getWindow().getDecorView(), ResourceIds.etClickBusPassengerName).isEmpty());
        List<View> names = byId(screen.getWindow().getDecorView(), ResourceIds.etClickBusPassengerName);
        assertEquals(1, names.size());
        ((EditText) names.get(0)).setText("Beto Alves");
        ((EditText) byId(screen.getWindow().getDecorView(), ResourceIds.etClickBusPassengerDoc).get(0)).setText("55443322");
        screen.findViewById(ResourceIds.btContinuePassenger).performClick();
        waitFor(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);

        // The booking travels as a parcelable extra on the intent started for the next screen,
        // which this test never builds.
        Booking booking = shadowOf(screen).getNextStartedActivityForResult().intent.getParcelableExtra("KEY_CLICKBUS_BOOKING");
        // The date part comes from the picker, where months start at 0, so 2027, 4, 9 becomes
        // 2027-05-09.
        assertEquals("3-4-2027-05-09-0", booking.getSelectedReturnTrip().getScheduleId());
        // Adapter positions start at 0 while seat numbers start at 1, so position 5 is seat 6 on
        // the departure and position 7 is seat 8 on the return; each schedule holds only its own
        // seat.
        assertEquals(List.of("6"), store.tickets.of(user.id).blockedSeats.get(booking.getSelectedDepatureTrip().getScheduleId()));
        assertEquals(List.of("8"), store.tickets.of(user.id).blockedSeats.get(booking.getSelectedReturnTrip().getScheduleId()));
    }

    /** Clearing the go date and picking another keeps the return date the form still shows. */
    @Test
    public void aGoDatePickedAgainKeepsTheReturnDate() throws Exception {
        BackendServer backend = AppStarter.backend();
        Store.User user = backend.store.registerUser("450.000.453-00", "onibus45c@example.com", "Caio", "11945000047", "senha123");
        AppStarter.loggedIn(backend.store, user);

        ClickBusActivity screen = Robolectric.buildActivity(ClickBusActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClickBusActivity.class)).setup().get();
        waitFor(() -> screen.findViewById(ResourceIds.etClickBusFrom) != null);
        pick(screen, ResourceIds.etClickBusFrom, "Curitiba");
        pick(screen, ResourceIds.etClickBusTo, "Belo");
        date(screen, ResourceIds.etClickBusGoDate, 2027, 4, 3);
        date(screen, ResourceIds.etClickBusBackDate, 2027, 4, 9);
        // The cancel icon clears the go date only; the back date set before stays in the form.
        screen.findViewById(ResourceIds.ivClickBusGoCancel).performClick();
        date(screen, ResourceIds.etClickBusGoDate, 2027, 4, 4);
        screen.findViewById(ResourceIds.btConfirmFormClickBus).performClick();
        // Waits for the trip search reply, since getTripsResponse is null until it arrives.
        waitFor(() -> screen.getViewModel().getBooking().getTripsResponse() != null);

        // Return trips being present shows the search still carried the back date after the go
        // date changed.
        assertNotNull(screen.getViewModel().getBooking().getTripsResponse().getReturnTrips());
    }

    /** Picks the first trip of the n-th trip list. */
    private static void trip(ClickBusActivity screen, int n) throws InterruptedException {
        // Waits until exactly n trip lists exist and the n-th has bound its first row. For n = 2
        // this means the return list has appeared alongside the departure one.
        waitFor(() -> byId(screen.getWindow().getDecorView(), ResourceIds.rvClickBusTrips).size() == n
                && ((RecyclerView) byId(screen.getWindow().getDecorView(), ResourceIds.rvClickBusTrips).get(n - 1))
                .findViewHolderForAdapterPosition(0) != null);
        // The click goes to the last list found, which the wait above has made sure is the n-th.
        List<View> lists = byId(screen.getWindow().getDecorView(), ResourceIds.rvClickBusTrips);
        ((RecyclerView) lists.get(lists.size() - 1)).findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    /** Picks a seat on the n-th seat map and goes on. */
    private static void seat(ClickBusActivity screen, int n, int index) throws InterruptedException {
        // Same wait as in trip, applied to seat grids: n grids must exist and the n-th must have
        // an adapter.
        waitFor(() -> byId(screen.getWindow().getDecorView(), ResourceIds.gvClickBusSeats).size() == n
                && ((GridView) byId(screen.getWindow().getDecorView(), ResourceIds.gvClickBusSeats).get(n - 1)).getAdapter() != null);
        List<View> grids = byId(screen.getWindow().getDecorView(), ResourceIds.gvClickBusSeats);
        GridView seats = (GridView) grids.get(grids.size() - 1);
        // Takes a fresh row view from the adapter for the zero-based index and clicks its radio
        // button, so the seat needs no on-screen layout.
        seats.getAdapter().getView(index, null, seats).findViewById(ResourceIds.radioButton).performClick();
        List<View> buttons = byId(screen.getWindow().getDecorView(), ResourceIds.btContinueSeat);
        // Each leg shows its own continue button, so the last one found belongs to the map just
        // used.
        buttons.get(buttons.size() - 1).performClick();
    }

    private static void date(ClickBusActivity screen, int field, int year, int month, int day) throws InterruptedException {
        screen.findViewById(field).performClick();
        // Clicking the field opens a DatePickerDialog, which is read back as the latest dialog
        // shown.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months start at 0 here, as in DatePicker, so month 4 is May.
        picker.updateDate(year, month, day);
        // The positive button is what sends the picked date on to the form.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(50);
    }

    private static void pick(ClickBusActivity screen, int field, String typed) throws InterruptedException {
        AutoCompleteTextView text = screen.findViewById(field);
        text.setText(typed);
        // Clicks the first suggestion's row only once the field has an adapter, since before that
        // there is nothing to pick.
        waitFor(() -> text.getAdapter() != null);
        text.getAdapter().getView(0, null, (ViewGroup) text.getParent()).performClick();
    }

    /**
     * Collects every view with the given id, root included, depth-first with each parent before
     * its children. findViewById stops at the first match, which is not enough when the screen
     * repeats an id per leg or per passenger.
     */
    private static List<View> byId(View root, int id) {
        List<View> found = new ArrayList<>();
        if (root.getId() == id) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(byId(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }
}
