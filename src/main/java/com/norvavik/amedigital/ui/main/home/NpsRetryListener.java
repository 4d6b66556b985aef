/*
 * On tap, asks the view model read through HomeFragment.access$getHomeViewModel$p to send the NPS,
 * then closes the fragment's message alert.
 */
package com.norvavik.amedigital.ui.main.home;

import android.view.View;

final class NpsRetryListener implements View.OnClickListener {
    final HomeFragment this$0;

    NpsRetryListener(HomeFragment homeFragment) {
        this.this$0 = homeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // NPS is sent first, and then the alert is dismissed.
        HomeFragment.access$getHomeViewModel$p(this.this$0).sendNps();
        // If sendNps throws, this line is not reached and the alert stays open.
        this.this$0.getMessageAlert().dismissDialog();
    }
}
