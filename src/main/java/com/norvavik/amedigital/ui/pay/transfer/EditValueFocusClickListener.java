/*
 * Click handler that moves input focus to the transfer screen's value field and then toggles the
 * soft keyboard for that field.
 */
package com.norvavik.amedigital.ui.pay.transfer;

import android.widget.EditText;

import com.norvavik.amedigital.ui.utils.KeyboardUtils;

import kotlin.jvm.internal.Intrinsics;

 final class EditValueFocusClickListener implements android.view.View.OnClickListener {
     EditValueFocusClickListener(com.norvavik.amedigital.ui.pay.transfer.TransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View it) {
        ((EditText)this.activity._$_findCachedViewById(com.norvavik.amedigital.ResourceIds.etValue)).requestFocus();
        // Focus is already on etValue at this point, so the keyboard is toggled for that field.
        KeyboardUtils keyboardUtils = KeyboardUtils.INSTANCE;
        TransferActivity activity = this.activity;
        // The field comes from the view cache again; if the layout has no etValue, the null check
        // throws before the keyboard helper is called.
        EditText etValue = (EditText)activity._$_findCachedViewById(com.norvavik.amedigital.ResourceIds.etValue);
        Intrinsics.checkExpressionValueIsNotNull((Object)etValue, "etValue");
        keyboardUtils.toggleKeyboard(activity, etValue);
    }

    final com.norvavik.amedigital.ui.pay.transfer.TransferActivity activity;
}
