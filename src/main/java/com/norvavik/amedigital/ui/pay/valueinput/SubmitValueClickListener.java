/*
 * Click handler for the confirm button on the QR value screen. It parses the field's text into a
 * long with CurrencyFormatter and passes it to submitValue, which either returns the amount or
 * shows the minimum value alert.
 */
package com.norvavik.amedigital.ui.pay.valueinput;

import android.widget.EditText;

import com.norvavik.amedigital.ext.EditTextExtensionsKt;
import com.norvavik.amedigital.util.CurrencyFormatter;

 final class SubmitValueClickListener implements android.view.View.OnClickListener {
    final com.norvavik.amedigital.ui.pay.valueinput.QrCodeWithoutValueInputActivity activity;

     SubmitValueClickListener(com.norvavik.amedigital.ui.pay.valueinput.QrCodeWithoutValueInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View it) {
        QrCodeWithoutValueInputActivity activity = this.activity;
        long value = CurrencyFormatter.INSTANCE.parseCurrency(EditTextExtensionsKt.getValue((EditText)this.activity.findCachedView(com.norvavik.amedigital.ResourceIds.etValue)));
        QrCodeWithoutValueInputActivity.submitValue(activity, value);
    }

}
