/*
 * Fragment for an empty trip list: it inflates a fixed layout and empties its view cache when its
 * view is destroyed.
 */
package com.norvavik.amedigital.ui.clickbus.trips;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ui.sessionbase.fragment.SessionBaseFragment;

import java.util.HashMap;

public final class EmptyTripsFragment extends SessionBaseFragment {
    /**
     * Nothing in this class assigns the map, so it may be null, and clearFindViewByIdCache checks
     * for that first.
     */
    private HashMap viewCache9;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_empty_click_bus_trips, group, false);
    }

    @Override
    public void clearFindViewByIdCache() {
        HashMap viewCache = this.viewCache9;
        if (viewCache != null) {
            viewCache.clear();
        }
    }
}
