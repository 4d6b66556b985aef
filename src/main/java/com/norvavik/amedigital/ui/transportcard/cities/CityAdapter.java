/*
 * RecyclerView adapter that shows one row per TransportCity from the list it is given, inflating
 * transport_place_item for each holder and binding the city name into tvTransportCity. Each bound
 * row gets a click listener that passes its city to the callback given at construction, so what a
 * selection does is decided outside the adapter.
 */
package com.norvavik.amedigital.ui.transportcard.cities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.transportcard.TransportCity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CityAdapter extends RecyclerView.Adapter<CityAdapter.CityViewHolder> {
    private final Context context;
    /**
     * The list is stored by reference. Changes made to it elsewhere reach the screen only after
     * the adapter is notified, since RecyclerView reads sizes and positions through this field.
     */
    private final List<TransportCity> cities;
    private final Function1<TransportCity, Unit> clickListener;

    @Override
    public int getItemCount() {
        // The row count is the list size, so an empty list shows no rows.
        return this.cities.size();
    }

    @Override
    public void onBindViewHolder(CityViewHolder cityViewHolder, int i) {
        Intrinsics.checkParameterIsNotNull(cityViewHolder, "p0");
        // Position i indexes the list directly. RecyclerView keeps it within 0 to size minus 1
        // because it takes the count from getItemCount.
        cityViewHolder.bind(this.cities.get(i), this.clickListener);
    }

    @Override
    public CityViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "p0");
        // attachToRoot is false because RecyclerView attaches the view itself; the parent is
        // passed so that the layout params from the XML still apply.
        View itemView = LayoutInflater.from(context).inflate(R.layout.transport_place_item, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        return new CityViewHolder(itemView);
    }

    public CityAdapter(Context context, List<TransportCity> transportCities, Function1<? super TransportCity, Unit> clickListener) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(transportCities, "transportCities");
        Intrinsics.checkParameterIsNotNull(clickListener, "clickListener");
        this.context = context;
        this.cities = transportCities;
        // The cast lets a callback declared for a supertype of TransportCity be stored as
        // Function1<TransportCity, Unit>; such a callback accepts any city.
        this.clickListener = (Function1<TransportCity, Unit>) clickListener;
    }



    public static final class CityViewHolder extends RecyclerView.ViewHolder {
        /**
         * Runs on every bind, including recycled holders, so it sets both the text and the click
         * listener again instead of adding to them.
         */
        public final void bind(TransportCity transportCity, Function1<? super TransportCity, Unit> clickListener) {
            Intrinsics.checkParameterIsNotNull(transportCity, "transportCity");
            Intrinsics.checkParameterIsNotNull(clickListener, "clickListener");
            View view = this.itemView;
            TextView textView = (TextView) view.findViewById(ResourceIds.tvTransportCity);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvTransportCity");
            textView.setText(transportCity.getName());
            // Each bind makes a new listener bound to this city, which replaces the old one. A
            // recycled row therefore reports the city of its latest bind.
            view.setOnClickListener(new CityClickListener(transportCity, clickListener));
        }

        public CityViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "itemView");
        }
    }
}
