/*
 * Task that TransferClickListener posts with a delay; it focuses the transfer value field and
 * toggles the soft keyboard, and it reaches the activity through the parent listener.
 */
package com.norvavik.amedigital.ui.pay.transfer;

import android.widget.EditText;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.utils.KeyboardUtils;

import kotlin.jvm.internal.Intrinsics;

final class FocusEditTextRunnable implements java.lang.Runnable {
    final com.norvavik.amedigital.ui.pay.transfer.TransferClickListener parent;

    FocusEditTextRunnable(com.norvavik.amedigital.ui.pay.transfer.TransferClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        ((EditText) this.parent.activity._$_findCachedViewById(ResourceIds.etValue)).requestFocus();
        KeyboardUtils keyboardUtils = KeyboardUtils.INSTANCE;
        TransferActivity activity = this.parent.activity;
        // The field is looked up again through the activity's view cache. A missing etValue fails
        // the Kotlin null check, so null is never passed to the keyboard helper.
        EditText etValue = (EditText) activity._$_findCachedViewById(ResourceIds.etValue);
        Intrinsics.checkExpressionValueIsNotNull((Object)etValue, "etValue");
        keyboardUtils.toggleKeyboard(activity, etValue);
    }
}
