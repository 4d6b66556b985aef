/*
 * Long-click listener that copies the long-clicked view's pressed state onto the fitness filter
 * icon of the stores list fragment, so the icon shows the same press feedback as the view.
 */
package com.norvavik.amedigital.ui.storesmap;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.norvavik.amedigital.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

public final class FilterFullListFitnessLongClickListener implements View.OnLongClickListener {
    final StoresListFragment fragment;

    FilterFullListFitnessLongClickListener(StoresListFragment storesListFragment) {
        super();
        fragment = storesListFragment;
    }

    @Override
    public boolean onLongClick(View v) {
        Intrinsics.checkParameterIsNotNull(v, "v");
        ImageView filterFullListFitness = (AppCompatImageView) fragment._$_findCachedViewById(ResourceIds.filterFullListFitness);
        Intrinsics.checkExpressionValueIsNotNull(filterFullListFitness, "filterFullListFitness");
        filterFullListFitness.setPressed(v.isPressed());
        // Returning false leaves the long click unconsumed, so other handling of it still runs.
        return false;
    }
}
