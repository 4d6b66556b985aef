/*
 * Touch listener for the stores filter in the stores list fragment, mirroring the fitness one.
 * Action 1 clicks the stores filter background, unpresses the icon, turns on the stores filter and
 * expands the sheet, while action 3 only unpresses the icon.
 */
package com.norvavik.amedigital.ui.storesmap;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.norvavik.amedigital.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

public final class FilterFullListStoresTouchListener
        implements View.OnTouchListener {
    final StoresListFragment fragment;

    FilterFullListStoresTouchListener(StoresListFragment storesListFragment) {
        super();
        fragment = storesListFragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Intrinsics.checkParameterIsNotNull(v, "v");
        // A null event skips both branches.
        Integer action = event != null ? event.getAction() : null;
        if (action != null && action.intValue() == 1) {
            // The background click comes before the filter call, so any listener on that
            // background runs first.
            fragment._$_findCachedViewById(ResourceIds.filterFullListStoresBg).performClick();
            ImageView filterFullListStores = (AppCompatImageView) fragment._$_findCachedViewById(ResourceIds.filterFullListStores);
            Intrinsics.checkExpressionValueIsNotNull(filterFullListStores, "filterFullListStores");
            filterFullListStores.setPressed(false);
            StoresListFragment.invokeActivateStoresFilter(fragment);
            fragment.setSheetState(StoresListFragment.SheetState.EXPAND);
        } else if (action != null && action.intValue() == 3) {
            ImageView filterFullListStores = (AppCompatImageView) fragment._$_findCachedViewById(ResourceIds.filterFullListStores);
            Intrinsics.checkExpressionValueIsNotNull(filterFullListStores, "filterFullListStores");
            filterFullListStores.setPressed(false);
        }

        // False leaves the touch unconsumed, letting later handlers see the same event.
        return false;
    }

}
