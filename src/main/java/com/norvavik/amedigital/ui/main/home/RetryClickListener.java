/*
 * Retry tap handler that calls the fragment's showBalancesError step first and then showHeader, in
 * that order.
 */
package com.norvavik.amedigital.ui.main.home;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
    final HomeFragment this$0;

    RetryClickListener(HomeFragment homeFragment) {
        this.this$0 = homeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeFragment.access$showBalancesError(this.this$0);
        this.this$0.showHeader();
    }
}
