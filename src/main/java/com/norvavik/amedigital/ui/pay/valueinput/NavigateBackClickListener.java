/*
 * Click handler for the back icon on the QR value input screen; it calls the activity's
 * onBackPressed, so it acts like the system back key.
 */
package com.norvavik.amedigital.ui.pay.valueinput;

 final class NavigateBackClickListener implements android.view.View.OnClickListener {
    final com.norvavik.amedigital.ui.pay.valueinput.QrCodeWithoutValueInputActivity activity;

     NavigateBackClickListener(com.norvavik.amedigital.ui.pay.valueinput.QrCodeWithoutValueInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View it) {
        this.activity.onBackPressed();
    }

}
