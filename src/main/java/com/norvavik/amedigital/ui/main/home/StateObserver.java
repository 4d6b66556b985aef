/*
 * Observes the home view model's visibility state and hands every emitted value unchanged to the
 * fragment's static updateBalanceState accessor, so the fragment alone decides how to react.
 */
package com.norvavik.amedigital.ui.main.home;

import androidx.lifecycle.Observer;

final class StateObserver<T> implements Observer<HomeViewModel.VisibilityState> {
    final HomeFragment this$0;

    StateObserver(HomeFragment homeFragment) {
        this.this$0 = homeFragment;
    }

    /**
     * Forwards every value, including null, to the fragment's visibility handler.
     */
    public final void onChanged(HomeViewModel.VisibilityState visibilityState) {
        HomeFragment homeFragment = this.this$0;
        HomeFragment.access$updateBalanceState(homeFragment, visibilityState);
    }
}
