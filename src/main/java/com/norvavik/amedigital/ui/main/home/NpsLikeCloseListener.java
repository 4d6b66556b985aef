package com.norvavik.amedigital.ui.main.home;

import android.view.View;

/**
 * Closes HomeFragment's message alert when tapped. The alert is fetched through getMessageAlert at
 * click time, and the tapped view is ignored.
 */
final class NpsLikeCloseListener implements View.OnClickListener {
    final HomeFragment this$0;

    NpsLikeCloseListener(HomeFragment homeFragment) {
        this.this$0 = homeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only closes the alert. Nothing is sent to the view model.
        this.this$0.getMessageAlert().dismissDialog();
    }
}
