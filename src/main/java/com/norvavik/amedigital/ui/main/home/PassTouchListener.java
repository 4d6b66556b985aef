/*
 * A shared, stateless touch listener that returns false, so no event is consumed and each one goes
 * on to the view's own touch handling.
 */
package com.norvavik.amedigital.ui.main.home;

import android.view.MotionEvent;
import android.view.View;

final class PassTouchListener implements View.OnTouchListener {
    public static final PassTouchListener INSTANCE = new PassTouchListener();

    PassTouchListener() {
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }
}
