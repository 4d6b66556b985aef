/*
 * Hosts the biometric access flow in a single container: on first creation it shows the intro
 * fragment, and showPhotoHints later stacks the photo hints fragment on top with a back-stack
 * entry. The close icon maps to back navigation, an optional intent extra sets the toolbar title,
 * and a result with code 2332 from a launched activity is forwarded to this activity's caller
 * before finishing. Views are looked up through a lazily created id-to-view cache.
 */
package com.norvavik.amedigital.ui.bioaccess.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.bioaccess.photo.hints.PhotoHintsFragment;
import com.norvavik.amedigital.base.listener.BioAccessIntroFragment;
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class BioAccessActivity extends SessionBaseActivity {
    /**
     * Maps view ids to found views; created on the first lookup.
     */
    private HashMap viewCache;

    private final void setupCloseButton() {
        ((ImageView) findCachedView(ResourceIds.ivClose)).setOnClickListener(new CloseClickListener(this));
    }

    private final void setToolbarTitle() {
        // Without this extra, the title text from the layout stays as it is.
        if (getIntent().hasExtra("KEY_EXTRA_BIO_ACCESS_TOOLBAR_TITLE")) {
            TextView bioAccessToolbarTitle = (TextView) findCachedView(ResourceIds.bioAccessToolbarTitle);
            Intrinsics.checkExpressionValueIsNotNull(bioAccessToolbarTitle, "bioAccessToolbarTitle");
            bioAccessToolbarTitle.setText(getIntent().getStringExtra("KEY_EXTRA_BIO_ACCESS_TOOLBAR_TITLE"));
        }
    }

    private final void addIntroFragment() {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        // replace rather than add, so any fragment already in the container is removed first.
        beginTransaction.replace(R.id.bioAccessContainer, new BioAccessIntroFragment());
        beginTransaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this result code is passed back; any other code leaves the activity open on its
        // current screen.
        if (resultCode == 2332) {
            setResult(resultCode, data);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bio_access);
        setupCloseButton();
        setToolbarTitle();
        // Skipped on recreation, since the fragment manager restores the fragments that were
        // already shown.
        if (savedInstanceState == null) {
            addIntroFragment();
        }
    }

    public final void showPhotoHints() {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        // add keeps the intro fragment underneath, and the back-stack entry lets back pop the
        // hints and return to it.
        beginTransaction.add(R.id.bioAccessContainer, new PhotoHintsFragment());
        beginTransaction.addToBackStack(PhotoHintsFragment.class.getSimpleName());
        beginTransaction.commit();
    }

    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // A cached null counts as a miss, so an id absent from the layout is searched again on
        // every call.
        View view = (View) viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }
}
