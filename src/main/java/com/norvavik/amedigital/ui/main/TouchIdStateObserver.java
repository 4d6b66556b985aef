/*
 * Switches the activity between its loading state and its menu container based on a Boolean; only
 * true shows loading, while false or null shows the menu.
 */
package com.norvavik.amedigital.ui.main;

import androidx.lifecycle.Observer;

final class TouchIdStateObserver implements Observer<Boolean> {
    final MainActivity activity;

    TouchIdStateObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean enabled) {
        if (Boolean.TRUE.equals(enabled)) {
            activity.showLoadingState();
        } else {
            activity.showMenuContainer();
        }
    }
}
