/*
 * Click listener that opens the manual billet entry screen from the scan activity, starting it
 * through the shared IntentLauncher instance.
 */
package com.norvavik.amedigital.ui.billet;

import android.content.Intent;
import android.view.View;

import com.norvavik.amedigital.util.IntentLauncher;

final class OpenManualBilletListener implements View.OnClickListener {
    final ScanBilletActivity activity;

    @Override
    public final void onClick(View it) {
        IntentLauncher launcher = IntentLauncher.instance;
        // The intent carries no extras; no scanned code is passed on here.
        Intent intent = new Intent(activity, ManualBilletActivity.class);
        launcher.startActivity(activity, intent);
    }

    OpenManualBilletListener(ScanBilletActivity activity) {
        this.activity = activity;
    }
}
