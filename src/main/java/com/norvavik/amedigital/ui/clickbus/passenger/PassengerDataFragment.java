/*
 * Builds one passenger-entry row per booked seat and turns the rows' document and name into
 * ClickBusPassenger objects. newInstance puts the seat count in the arguments, and onViewCreated
 * reads it back. onViewCreated then adds numbered PassengerDataView rows to the container and
 * wires the continue button to ActivityClickListener. isValid fills the shared passengers list
 * only when every row validates, and getPassengers returns that list. Layout lookups go through a
 * view cache keyed by id; the cache and the row list are both emptied in onDestroyView.
 */
package com.norvavik.amedigital.ui.clickbus.passenger;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.clickbus.ClickBusPassenger;
import com.norvavik.amedigital.ui.sessionbase.fragment.SessionBaseFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class PassengerDataFragment extends SessionBaseFragment {
    
    /**
     * Filled only by validatePassengers. After a passing check it holds one entry per row in row
     * order; after a failing check it is empty.
     */
    private final ArrayList<ClickBusPassenger> passengers = new ArrayList();
    private int seatsNumber;
   
    private HashMap viewCache;
    /**
     * Rows of the current view, in seat order.
     */
    private ArrayList<PassengerDataView> passengerViews = new ArrayList();
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

    public static final ArrayList<ClickBusPassenger> getPassengers(PassengerDataFragment fragment) {
        return fragment.passengers;
    }

    // Collects the passengers of all views; the list is left empty when any view is invalid
    private final boolean validatePassengers() {
        this.passengers.clear();
        boolean valid = true;
        Iterator iterator = this.passengerViews.iterator();

        // The loop does not stop at the first invalid row, so validate() runs on every row. With
        // three rows where the second fails, rows one and three are added and then dropped by the
        // clear below.
        while (iterator.hasNext()) {
            PassengerDataView view = (PassengerDataView) iterator.next();
            if (view.validate())
                this.passengers.add(new ClickBusPassenger(view.getPassengerDoc(), view.getPassengerName()));
            else valid = false;
        }
        if (!valid) {
            this.passengers.clear();
        }
        return valid;
    }

    private final void createPassengerViews() {
        // Rows are numbered from 1, so a seat count of 2 gives rows 1 and 2, and a count of 0
        // creates none.
        int i = 0;
        for (int loopTo = this.seatsNumber; i < loopTo; ++i) {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
            // Each row goes into the container found by findCachedView, which returns null until a
            // root view exists, so this runs from onViewCreated.
            PassengerDataView passengerView = new PassengerDataView(activity);
            passengerView.setPassengerNumber(i + 1);
            ((LinearLayout) findCachedView(ResourceIds.containerClickBusPassengerData)).addView(passengerView);
            this.passengerViews.add(passengerView);
        }
    }


    public PassengerDataFragment() {
    }

    public static final boolean isValid(PassengerDataFragment fragment) {
        return fragment.validatePassengers();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_click_bus_passager_data, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = this.getArguments();

        Integer seats;
        if (arguments != null) {
            // getInt returns 0 for a missing key. So seats is null only when there is no arguments
            // bundle, and that case ends in the NullPointerException below.
            seats = arguments.getInt("KEY_SEATS_NUMBER", 0);
        } else {
            seats = null;
        }
        if (seats == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        this.seatsNumber = seats;
        this.createPassengerViews();
        ((Button) this.findCachedView(ResourceIds.btContinuePassenger)).setOnClickListener(new ActivityClickListener(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the rows stops a later onViewCreated from appending to rows of the destroyed
        // view.
        this.passengerViews.clear();
        this.clearFindViewByIdCache();
    }

    /**
     * On a miss, looks the id up under getView() and caches the result. With no root view it
     * returns null without caching. A lookup that finds nothing caches null, so the next call
     * searches again.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    public static final class Companion {
        /**
         * The seat count is stored under the same key that onViewCreated reads.
         */
        public final PassengerDataFragment newInstance(int seatsNumber) {
            PassengerDataFragment fragment = new PassengerDataFragment();
            Bundle arguments = new Bundle();
            arguments.putInt("KEY_SEATS_NUMBER", seatsNumber);
            fragment.setArguments(arguments);
            return fragment;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
