/*
 * A shared, stateless touch listener whose onTouch returns true for every event, so the view it is
 * attached to consumes all touches.
 */
package com.norvavik.amedigital.ui.main.home;

import android.view.MotionEvent;
import android.view.View;

final class BlockTouchListener implements View.OnTouchListener {
    public static final BlockTouchListener INSTANCE = new BlockTouchListener();

    BlockTouchListener() {
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
