/*
 * Dismisses HomeFragment's message alert on tap. The alert is read from the fragment at click
 * time, not at construction.
 */
package com.norvavik.amedigital.ui.main.home;

import android.view.View;

final class NpsCancelListener implements View.OnClickListener {
    final HomeFragment this$0;

    NpsCancelListener(HomeFragment homeFragment) {
        this.this$0 = homeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Closes the alert without sending NPS, unlike NpsRetryListener.
        this.this$0.getMessageAlert().dismissDialog();
    }
}
