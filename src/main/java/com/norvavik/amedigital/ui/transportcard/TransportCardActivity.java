/*
 * Activity for the transport card flow. onCreate sets the layout and wires the back arrow. On a
 * fresh start only, it also adds the first fragment. showLoading and hideLoading are public, so
 * the steps can toggle one shared loading overlay. Views are reached through findCachedViewById,
 * which fills a per-activity map on first use.
 */
package com.norvavik.amedigital.ui.transportcard;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity;
import com.norvavik.amedigital.ui.transportcard.cities.TransportPlacesFragment;

import java.util.HashMap;

/**
 * Hosts the transport card fragments in containerTransportCard: the city list first, then the card
 * number, the products and the quantity or value, each step on the back stack.
 */
public final class TransportCardActivity extends SessionBaseActivity {
    /**
     * Created lazily by findCachedViewById and kept for the activity's lifetime.
     */
    private HashMap<Integer, View> viewCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transport_card);
        ((ImageView) findCachedViewById(ResourceIds.ivBack)).setOnClickListener(new BackClickListener(this));
        // After recreation the fragment manager restores the current step.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // This first add is not put on the back stack, so going back from the city list
            // finishes the activity instead of leaving an empty container.
            transaction.add(R.id.containerTransportCard, new TransportPlacesFragment());
            transaction.commit();
        }
    }

    public final void showLoading() {
        ((LinearLayout) findCachedViewById(ResourceIds.containerLoading)).setVisibility(View.VISIBLE);
    }

    public final void hideLoading() {
        ((LinearLayout) findCachedViewById(ResourceIds.containerLoading)).setVisibility(View.GONE);
    }

    // Looks views up once and keeps them by id.
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A null lookup result is cached too. Because a null entry reads the same as a missing
        // one, findViewById runs again on the next call for that id.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
