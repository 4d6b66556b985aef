/*
 * Shows a security screen with a back button and a switch for the touch ID setting, which is
 * stored in Hawk under KEY_TOUCH_ID_ENABLED. The switch starts from the stored value, defaulting
 * to false, and TouchIdCheckedListener writes each change back.
 */
package com.norvavik.amedigital.ui.security;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity;

import com.orhanobut.hawk.Hawk;

import java.util.HashMap;

public final class SecurityActivity extends SessionBaseActivity {
    private HashMap viewCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_security);
        Switch touchIdSwitch = (Switch)this.findCachedView(ResourceIds.swAcceptShareRebel);
        // The listener is attached after setChecked, so setting the initial state does not write
        // the stored value back.
        Object touchIdEnabled = Hawk.get("KEY_TOUCH_ID_ENABLED", false);
        touchIdSwitch.setChecked((Boolean)touchIdEnabled);
        ((Switch)this.findCachedView(ResourceIds.swAcceptShareRebel)).setOnCheckedChangeListener(TouchIdCheckedListener.INSTANCE);
        ((ImageView)this.findCachedView(ResourceIds.ivBack)).setOnClickListener(new BackClickListener(this));
    }

    /**
     * Finds each view once and caches it by id. A null findViewById result is stored, but it still
     * counts as a miss on the next call, so the lookup is retried.
     */
    public View findCachedView(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cached = (View)this.viewCache.get(Integer.valueOf(id));
        View view = cached;
        if(cached == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }
}
