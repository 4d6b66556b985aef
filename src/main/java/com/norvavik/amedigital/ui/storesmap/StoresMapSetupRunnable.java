/*
 * Runs the stores list fragment's setup as one task: it prepares and expands the bottom sheet,
 * records EXPAND, and wires the filter clicks. It then attaches the close and indicator listeners,
 * applies the filters, and attaches the routes listener. The listeners receive this runnable and
 * reach the fragment through its field.
 */
package com.norvavik.amedigital.ui.storesmap;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.norvavik.amedigital.ResourceIds;

final class StoresMapSetupRunnable implements Runnable {
    final StoresListFragment fragment;

    @Override
    public final void run() {
        fragment.setupBottomSheet();
        fragment.expandBottomSheet();
        fragment.setSheetState(StoresListFragment.SheetState.EXPAND);
        fragment.setupFilterClicks();
        ((ImageView)fragment._$_findCachedViewById(ResourceIds.storesListClose)).setOnClickListener(new StoresListCloseClickListener(this));
        ((AppCompatImageView)fragment._$_findCachedViewById(ResourceIds.bottomSheetIndicator)).setOnClickListener(new BottomSheetIndicatorClickListener(this));
        StoresListFragment.invokeApplyFilters(fragment);
        ((TextView)fragment._$_findCachedViewById(ResourceIds.storesListItemDetailRoutes)).setOnClickListener(new StoreRoutesClickListener(this));
    }

    StoresMapSetupRunnable(StoresListFragment fragment) {
        this.fragment = fragment;
    }
}
