/*
 * Copies the long-pressed view's pressed state onto the fragment's filterFullListStores image, so
 * that icon's pressed look follows the view being held.
 */
package com.norvavik.amedigital.ui.storesmap;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.norvavik.amedigital.ResourceIds;

public final class FilterFullListStoresLongClickListener implements View.OnLongClickListener {
    final StoresListFragment fragment;

    @Override
    public boolean onLongClick(View v) {
        AppCompatImageView it = (AppCompatImageView)this.fragment._$_findCachedViewById(ResourceIds.filterFullListStores);
        it.setPressed(v.isPressed());
        // Returning false leaves the long click unconsumed.
        return false;
    }

    FilterFullListStoresLongClickListener(StoresListFragment fragment) {
        this.fragment = fragment;
    }
}
