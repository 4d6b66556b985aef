package com.norvavik.amedigital.ui.main.home;

import android.view.View;

final class SecondActionClickListener implements View.OnClickListener {
    final HomeFragment this$0;

    SecondActionClickListener(HomeFragment homeFragment) {
        this.this$0 = homeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Closes the alert without sending NPS, unlike TrackedActionClickListener.
        this.this$0.getMessageAlert().dismiss();
    }
}
