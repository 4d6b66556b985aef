/*
 * Asks the activity to request storage permission when clicked. No download request is made from
 * this class itself.
 */
package com.norvavik.amedigital.ui.cashinbilletcheckout;

import android.view.View;

final class DownloadPdfClickListener implements View.OnClickListener {
    final CashInBilletCheckoutActivity activity;

    @Override public final void onClick(View view) {
        this.activity.requestStoragePermission();
    }

    DownloadPdfClickListener(CashInBilletCheckoutActivity activity) {
        this.activity = activity;
    }
}
