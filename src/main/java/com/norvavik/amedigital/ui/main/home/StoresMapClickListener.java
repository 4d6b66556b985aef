/*
 * Tap handler that opens the stores map screen from the home fragment through the shared
 * IntentLauncher.
 */
package com.norvavik.amedigital.ui.main.home;

import android.content.Intent;
import android.view.View;

import com.norvavik.amedigital.ui.storesmap.StoresMapActivity;
import com.norvavik.amedigital.util.IntentLauncher;

final class StoresMapClickListener implements View.OnClickListener {
    final HomeFragment this$0;

    StoresMapClickListener(HomeFragment homeFragment) {
        this.this$0 = homeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The intent is built from the fragment's context and launched from its activity, and both
        // are read at tap time rather than stored.
        IntentLauncher.instance.startActivity(this.this$0.getActivity(), new Intent(this.this$0.getContext(), StoresMapActivity.class));
    }
}
