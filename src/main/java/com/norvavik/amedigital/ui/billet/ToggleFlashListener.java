package com.norvavik.amedigital.ui.billet;

import android.view.View;

import me.dm7.barcodescanner.core.BarcodeScannerView;

final class ToggleFlashListener implements View.OnClickListener {
    final ScanBilletActivity activity;

    @Override
    public final void onClick(View it) {
        BarcodeScannerView scanner = activity.getScannerView();
        // The value from getScannerView may be null; the tap then does nothing.
        if (scanner != null) {
            scanner.toggleFlash();
        }
    }

    ToggleFlashListener(ScanBilletActivity activity) {
        this.activity = activity;
    }
}
