/*
 * OK-button handler for the minimum value alert: a tap only closes the dialog, and the user stays
 * on the input screen.
 */
package com.norvavik.amedigital.ui.pay.valueinput;

 final class MinValueAlertOkListener implements android.view.View.OnClickListener {
    MinValueAlertOkListener(com.norvavik.amedigital.ui.pay.valueinput.QrCodeWithoutValueInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View it) {
        this.activity.getMessageAlert().dismissDialog();
    }

    final com.norvavik.amedigital.ui.pay.valueinput.QrCodeWithoutValueInputActivity activity;
}
