/*
 * Click handler for the edit button on the QR value screen: it focuses the value field and then
 * toggles the soft keyboard for it, finding the field through the activity's findCachedView cache.
 */
package com.norvavik.amedigital.ui.pay.valueinput;

import android.widget.EditText;

import com.norvavik.amedigital.ui.utils.KeyboardUtils;

import kotlin.jvm.internal.Intrinsics;

 final class FocusEditTextClickListener implements android.view.View.OnClickListener {
    final com.norvavik.amedigital.ui.pay.valueinput.QrCodeWithoutValueInputActivity activity;

     FocusEditTextClickListener(com.norvavik.amedigital.ui.pay.valueinput.QrCodeWithoutValueInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View it) {
        ((EditText)this.activity.findCachedView(com.norvavik.amedigital.ResourceIds.etValue)).requestFocus();
        KeyboardUtils keyboardUtils = KeyboardUtils.INSTANCE;
        QrCodeWithoutValueInputActivity activity = this.activity;
        // This returns the same cached view that was just focused. If the layout has no etValue,
        // the null check throws before the keyboard is toggled.
        EditText etValue = (EditText)activity.findCachedView(com.norvavik.amedigital.ResourceIds.etValue);
        Intrinsics.checkExpressionValueIsNotNull((Object)etValue, "etValue");
        keyboardUtils.toggleKeyboard((android.app.Activity)activity, etValue);
    }

}
