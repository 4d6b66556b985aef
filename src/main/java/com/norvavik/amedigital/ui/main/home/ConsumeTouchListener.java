/*
 * A shared, stateless touch listener that returns true for every event, marking each touch as
 * handled; it behaves the same as BlockTouchListener.
 */
package com.norvavik.amedigital.ui.main.home;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener implements View.OnTouchListener {
    public static final ConsumeTouchListener INSTANCE = new ConsumeTouchListener();

    ConsumeTouchListener() {
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
