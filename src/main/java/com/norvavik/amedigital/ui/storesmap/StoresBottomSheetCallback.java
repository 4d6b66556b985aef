/*
 * Keeps the fragment and map in step with the bottom sheet's state. On collapse it records
 * COLLAPSE and plays the closing arrow. On expand it plays the opening arrow and moves the camera
 * to the current location, unless the previous reported state was also expanded. Other states and
 * slides do nothing.
 */
package com.norvavik.amedigital.ui.storesmap;

import android.annotation.SuppressLint;
import android.view.View;

import com.norvavik.amedigital.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class StoresBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    final StoresListFragment fragment;
    final BottomSheetBehavior behavior;
    final StoresMapActivity activity;
    /**
     * Starts at 0, which matches no BottomSheetBehavior state constant, so the first expand always
     * moves the camera.
     */
    private int lastState;

    @Override
    @SuppressLint({"SwitchIntDef"})
    public void onStateChanged(View bottomSheet, int newState) {
        int previousState = this.lastState;
        // Stored before the switch, so ignored states such as dragging also count as previous;
        // expanded, then dragging, then expanded moves the camera again.
        this.lastState = newState;
        switch(newState) {
            case BottomSheetBehavior.STATE_COLLAPSED: {
                this.fragment.setSheetState(StoresListFragment.SheetState.COLLAPSE);
                StoresListFragment.invokeUpdateSheetIndicator(this.fragment, R.drawable.anim_arrow_close);
                break;
            }

            case BottomSheetBehavior.STATE_EXPANDED: {
                StoresListFragment.invokeUpdateSheetIndicator(this.fragment, R.drawable.anim_arrow_open);
                BottomSheetBehavior behavior = this.behavior;

                // When the previously reported state equals the new state, the camera move is skipped.
                if (previousState == newState) {
                    return;
                }

                this.activity.moveCameraToCurrentLocation();
            }
        }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }

    StoresBottomSheetCallback(StoresListFragment fragment, BottomSheetBehavior behavior, StoresMapActivity activity) {
        super();
        this.fragment = fragment;
        this.behavior = behavior;
        this.activity = activity;
    }
}
