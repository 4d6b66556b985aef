/*
 * Shows a web page inside a session-bound screen. onCreate inflates the layout, loads the address
 * from the "RESCUE_URL" intent extra into the WebView, and wires the back image to a listener that
 * finishes the activity. Views are fetched through findCachedView, which fills a per-instance map
 * on demand.
 */
package com.norvavik.amedigital.ui.egift.rescue;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;

public final class EgiftRescueActivity extends SessionBaseActivity {
    @Override
   protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_egift_rescue);
        // The extra is read as-is, and no default address is substituted when it is absent.
        String getURL = getIntent().getStringExtra("RESCUE_URL");
        WebView myWebView = (WebView) findCachedView(ResourceIds.wvEgift);
        myWebView.loadUrl(getURL);
        ImageView ivBack = (ImageView) findCachedView(ResourceIds.ivBack);
        ivBack.setOnClickListener(new EgiftRescueBackListener(this));
    }

    /**
     * Created lazily on the first lookup; its keys are boxed view ids and its values are the views
     * found for them.
     */
    private HashMap _$_findViewCache;

    // Looks up a view by id, caching the result.
    public View findCachedView(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }

        View view = (View)_$_findViewCache.get(id);

        // A null from findViewById is stored too, but get then returns null again, so the lookup
        // repeats on the next call.
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }

        return view;
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

    public static final EgiftRescueActivity.Companion companion = new EgiftRescueActivity.Companion(null);

}
