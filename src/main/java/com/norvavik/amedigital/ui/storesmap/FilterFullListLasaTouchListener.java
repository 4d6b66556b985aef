/*
 * Turns touches on a filter control into actions. On finger up it clicks the filterFullListLasaBg
 * view, clears the pressed look of the filterFullListLasa icon, applies the filter through
 * invokeActivateLasaFilter, and switches the sheet to EXPAND. On cancel it only clears the pressed
 * look, and any other action does nothing.
 */
package com.norvavik.amedigital.ui.storesmap;

import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.norvavik.amedigital.ResourceIds;

public final class FilterFullListLasaTouchListener implements View.OnTouchListener {
    final StoresListFragment fragment;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Object rawAction;
        // A null event leaves the action null, so neither branch runs.
        if (event != null) {
            rawAction = event.getAction();
        } else {
            rawAction = null;
        }

        Integer action = (Integer)rawAction;
        int expectedAction = MotionEvent.ACTION_UP;
        if (action != null && action == expectedAction) {
            this.fragment._$_findCachedViewById(ResourceIds.filterFullListLasaBg).performClick();
            AppCompatImageView it = (AppCompatImageView)this.fragment._$_findCachedViewById(ResourceIds.filterFullListLasa);
            it.setPressed(false);
            StoresListFragment.invokeActivateLasaFilter(this.fragment);
            this.fragment.setSheetState(StoresListFragment.SheetState.EXPAND);
        } else {
            expectedAction = MotionEvent.ACTION_CANCEL;
            if (action != null && action == expectedAction) {
                AppCompatImageView it = (AppCompatImageView)this.fragment._$_findCachedViewById(ResourceIds.filterFullListLasa);
                it.setPressed(false);
            }
        }

        // Returning false leaves the touch unconsumed, so the view's own click and long-click
        // handling still receive it.
        return false;
    }

    FilterFullListLasaTouchListener(StoresListFragment fragment) {
        this.fragment = fragment;
    }
}
