/*
 * Copies the long-pressed view's pressed state onto the fragment's filterFullListBeauty image, so
 * that icon's pressed look follows the view being held.
 */
package com.norvavik.amedigital.ui.storesmap;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.norvavik.amedigital.ResourceIds;

public final class FilterFullListBeautyLongClickListener implements View.OnLongClickListener {
    final StoresListFragment fragment;

    @Override
    public boolean onLongClick(View v) {
        AppCompatImageView it = (AppCompatImageView)this.fragment._$_findCachedViewById(ResourceIds.filterFullListBeauty);
        it.setPressed(v.isPressed());
        // Returning false leaves the long click unconsumed.
        return false;
    }

    FilterFullListBeautyLongClickListener(StoresListFragment fragment) {
        this.fragment = fragment;
    }
}
