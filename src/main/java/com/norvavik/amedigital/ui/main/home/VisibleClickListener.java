package com.norvavik.amedigital.ui.main.home;

import android.view.View;

final class VisibleClickListener implements View.OnClickListener {
    final HomeFragment this$0;

    VisibleClickListener(HomeFragment homeFragment) {
        this.this$0 = homeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Goes through the same handler as StateObserver, so a tap and an observed change
        // behave alike.
        HomeFragment.access$updateBalanceState(this.this$0, HomeViewModel.VisibilityState.VISIBLE);
    }
}
