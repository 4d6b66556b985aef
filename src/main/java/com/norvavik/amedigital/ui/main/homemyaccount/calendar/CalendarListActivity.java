/*
 * Screen that shows the calendar list layout and wires two click targets: the close icon goes
 * back, and the events container opens the calendar events screen. Views are looked up through a
 * lazily built cache keyed by view id.
 */
package com.norvavik.amedigital.ui.main.homemyaccount.calendar;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity;

import java.util.HashMap;

public final class CalendarListActivity extends SessionBaseActivity {
    private HashMap viewCache;

    /**
     * Must run after setContentView; otherwise findCachedView would find and cache null for both
     * ids.
     */
    private final void setupClickListeners() {
        ((ImageView) findCachedView(ResourceIds.ivClose))
                .setOnClickListener(new CloseClickListener(this));
        ((RelativeLayout) findCachedView(ResourceIds.containerEvents))
                .setOnClickListener(new EventsClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_list);
        setupClickListeners();
    }

    public View findCachedView(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // A view that findViewById cannot find is stored as null, so that id is looked up again on
        // every call.
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }
}
