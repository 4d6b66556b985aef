/*
 * RecyclerView adapter that shows one row per trip and passes row taps to a callback.
 * onCreateViewHolder inflates the row layout, and onBindViewHolder hands the trip at that position
 * and the callback to the holder. bind then fills the row: company logo, departure and arrival
 * times, bus type, duration, price, places and available seats. Holders are reused, so bind resets
 * the logo, arrival text and seat label when the current trip has no value for them.
 */
package com.norvavik.amedigital.ui.clickbus.trips;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.clickbus.ClickBusTrip;
import com.norvavik.amedigital.util.CurrencyFormatter;
import com.norvavik.amedigital.util.DateUtils;
import com.squareup.picasso.Picasso;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public final class TripsAdapter extends RecyclerView.Adapter<TripsAdapter.TripViewHolder> {
    /**
     * The list is stored as passed, so later changes to it appear only after the adapter is
     * notified.
     */
    private final List<ClickBusTrip> trips;
    private final Function1<ClickBusTrip, Unit> listener;

    public static final class TripViewHolder extends RecyclerView.ViewHolder {
        public TripViewHolder(View view) {
            super(view);
        }

        public final void bind(ClickBusTrip item, Function1<? super ClickBusTrip, Unit> listener) {
            View view = this.itemView;
            // A new listener on each bind replaces the one from the holder's earlier trip, so a
            // tap reports the trip now shown.
            view.setOnClickListener(new TripItemClickListener(listener, item));
            String companyLogoURL = item.getBusInfo().getCompanyLogoURL();
            if (companyLogoURL != null) {
                // The PNG variant of the logo is loaded instead of the SVG
                Picasso.get().load(StringsKt.replace(companyLogoURL, ".svg", "@2x.png", false)).into((ImageView) view.findViewById(ResourceIds.ivBusCompany));
            } else {
                ImageView busCompanyView = (ImageView) view.findViewById(ResourceIds.ivBusCompany);
                // Cancelling first stops a pending load for an earlier trip from filling this
                // reused view after it has been cleared.
                Picasso.get().cancelRequest(busCompanyView);
                busCompanyView.setImageDrawable(null);
            }
            if (item.getArrivalTime() == null) {
                TextView arrivalTimeView = (TextView) view.findViewById(ResourceIds.tvArrivalTime);
                arrivalTimeView.setText("-");
            } else {
                Calendar arrival = DateUtils.INSTANCE.toCalendarMinutes(item.getArrivalTime());
                TextView arrivalTimeView = (TextView) view.findViewById(ResourceIds.tvArrivalTime);
                // Calendar fields 11 and 12 are HOUR_OF_DAY and MINUTE, and %02d pads them, so
                // 9:05 shows as "09:05"; Arrays.copyOf only passes the two values as format
                // arguments.
                String arrivalTime = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(arrival.get(11)), Integer.valueOf(arrival.get(12))}, 2));
                arrivalTimeView.setText(arrivalTime);
            }
            // Unlike the arrival time, the departure time has no null branch and goes straight to
            // toCalendarMinutes.
            Calendar departure = DateUtils.INSTANCE.toCalendarMinutes(item.getDepartureTime());
            TextView departureTimeView = (TextView) view.findViewById(ResourceIds.tvDepatureTime);
            String departureTime = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(departure.get(11)), Integer.valueOf(departure.get(12))}, 2));
            departureTimeView.setText(departureTime);
            TextView busTypeView = (TextView) view.findViewById(ResourceIds.tvBusType);
            busTypeView.setText(item.getBusInfo().getBusType());
            TextView travelTimeView = (TextView) view.findViewById(ResourceIds.tvTravelTime);
            travelTimeView.setText(DateUtils.INSTANCE.formatMinutes(item.getDurationInMinutes()));
            TextView travelPriceView = (TextView) view.findViewById(ResourceIds.tvTravelPrice);
            travelPriceView.setText(CurrencyFormatter.INSTANCE.formatCurrency(Long.valueOf(item.getPrice())));
            TextView departureLocalView = (TextView) view.findViewById(ResourceIds.tvDepatureLocal);
            departureLocalView.setText(item.getDeparture());
            TextView destinationLocalView = (TextView) view.findViewById(ResourceIds.tvDestinationLocal);
            destinationLocalView.setText(item.getDestination());
            int availableSeats = item.getAvailableSeats();
            // With zero seats the label is set to 4 (View.INVISIBLE), which keeps its space in the
            // layout, and bind returns here.
            if (availableSeats == 0) {
                TextView availableSeatsView = (TextView) view.findViewById(ResourceIds.tvBusAvailableSeats);
                availableSeatsView.setVisibility(4);
                return;
            }
            TextView availableSeatsView = (TextView) view.findViewById(ResourceIds.tvBusAvailableSeats);
            // The label is made visible again, because a reused holder may have been hidden for an
            // earlier trip with zero seats.
            availableSeatsView.setVisibility(View.VISIBLE);
            Context context = view.getContext();
            // The count chooses the plural form and also fills its placeholder, so 1 gives the
            // singular text and 3 the plural one.
            availableSeatsView.setText(context.getResources().getQuantityString(R.plurals.clickbus_trip_item_available_seat, availableSeats, new Object[]{Integer.valueOf(availableSeats)}));
        }
    }

    @Override
    public int getItemCount() {
        return this.trips.size();
    }

    @Override
    public void onBindViewHolder(TripViewHolder holder, int position) {
        holder.bind(this.trips.get(position), this.listener);
    }

    @Override
    public TripViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row gets its layout params, but attachToRoot is false
        // because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.clickbus_travel_item, parent, false);
        return new TripViewHolder(view);
    }

    @SuppressWarnings("unchecked")
    public TripsAdapter(List<ClickBusTrip> list, Function1<? super ClickBusTrip, Unit> listener) {
        super();
        this.trips = list;
        // The callback accepts any supertype of ClickBusTrip and is only ever invoked with
        // ClickBusTrip values, so the narrowing cast holds.
        this.listener = (Function1<ClickBusTrip, Unit>) listener;
    }
}
