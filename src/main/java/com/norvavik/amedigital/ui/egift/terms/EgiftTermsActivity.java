/*
 * Displays the eGift terms text from the "KEY_EGIFT_TERMS" intent extra in a TextView, with a back
 * image that finishes the activity through EgiftTermsBackListener. Views come from findCachedView,
 * which keeps a lazily created id-to-view map for the life of the activity instance.
 */
package com.norvavik.amedigital.ui.egift.terms;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class EgiftTermsActivity extends SessionBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_egift_terms);
        String termsText = getIntent().getStringExtra("KEY_EGIFT_TERMS");
        TextView tvTerms = (TextView) findCachedView(ResourceIds.tvEgiftTerms);
        // Throws, naming tvEgiftTerms, if the layout lacks that view, so a missing id fails here
        // and not later at setText.
        Intrinsics.checkExpressionValueIsNotNull(tvTerms, "tvEgiftTerms");
        tvTerms.setText(termsText);
        ImageView ivBack = (ImageView) findCachedView(ResourceIds.ivBack);
        ivBack.setOnClickListener(new EgiftTermsBackListener(this));
    }

    /**
     * Holds the views already found, keyed by their boxed ids; it stays null until findCachedView
     * first runs.
     */
    private HashMap _$_findViewCache;

    // Looks up a view by id, caching the result.
    public View findCachedView(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }

        View view = (View)_$_findViewCache.get(id);

        // Only a non-null cached entry skips findViewById, so an id that resolved to null is
        // searched again on every call.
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

    public static final EgiftTermsActivity.Companion companion = new EgiftTermsActivity.Companion(null);

}
