/*
 * Makes the captured view visible once an animation ends. Start and repeat events do nothing, so
 * the view keeps its current visibility while the animation runs.
 */
package com.norvavik.amedigital.ext;

import android.view.View;
import android.view.animation.Animation;

public final class VisibilityOnAnimationEnd implements Animation.AnimationListener {
    final View view;

    @Override
    public void onAnimationEnd(Animation animation) {
        this.view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    VisibilityOnAnimationEnd(View view) {
        this.view = view;
    }
}
