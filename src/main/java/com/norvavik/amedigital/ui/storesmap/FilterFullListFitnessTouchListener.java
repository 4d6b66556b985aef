/*
 * Touch listener for the fitness filter in the stores list fragment. When the touch action is 1,
 * it clicks the filter background, clears the icon's pressed look, turns on the fitness filter and
 * expands the sheet. When the action is 3, it only clears the pressed look.
 */
package com.norvavik.amedigital.ui.storesmap;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.norvavik.amedigital.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

public final class FilterFullListFitnessTouchListener
        implements View.OnTouchListener {
    final StoresListFragment fragment;

    FilterFullListFitnessTouchListener(StoresListFragment storesListFragment) {
        super();
        fragment = storesListFragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Intrinsics.checkParameterIsNotNull(v, "v");
        // A null event gives a null action, which matches neither branch, so nothing happens.
        Integer action = event != null ? event.getAction() : null;
        if (action != null && action.intValue() == 1) {
            // The background click runs before the filter call, so any listener on that background
            // acts first.
            fragment._$_findCachedViewById(ResourceIds.filterFullListFitnessBg).performClick();
            ImageView filterFullListFitness = (AppCompatImageView) fragment._$_findCachedViewById(ResourceIds.filterFullListFitness);

            Intrinsics.checkExpressionValueIsNotNull(filterFullListFitness, "filterFullListFitness");
            filterFullListFitness.setPressed(false);
            StoresListFragment.invokeActivateFitnessFilter(fragment);
            fragment.setSheetState(StoresListFragment.SheetState.EXPAND);
        } else if (action != null && action.intValue() == 3) {
            ImageView filterFullListFitness = (AppCompatImageView) fragment._$_findCachedViewById(ResourceIds.filterFullListFitness);

            Intrinsics.checkExpressionValueIsNotNull(filterFullListFitness, "filterFullListFitness");
            filterFullListFitness.setPressed(false);
        }

        // Always returns false, so the touch is not consumed and the view's own touch handling
        // still runs.
        return false;
    }
}
