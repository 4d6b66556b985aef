/*
 * Delayed task from BalanceFocusClickListener that focuses the balance-to-use field and toggles
 * the soft keyboard for it. It reaches the activity through the listener it was created with.
 */
package com.norvavik.amedigital.ui.ingresse.pay;

import android.view.View;
import android.widget.EditText;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.utils.KeyboardUtils;
import kotlin.jvm.internal.Intrinsics;

final class FocusBalanceRunnable implements Runnable {
    final BalanceFocusClickListener listener;
    
    FocusBalanceRunnable(BalanceFocusClickListener listener) {
        this.listener = listener;
    }
    
    @Override
    public final void run() {
        final EditText editText = (EditText)this.listener.activity.findCachedView(ResourceIds.etBalanceToUse);
        editText.requestFocus();
        final KeyboardUtils instance = KeyboardUtils.INSTANCE;
        final PayIngresseActivity activity = this.listener.activity;
        // The field is looked up a second time for the keyboard call. Both lookups go through the
        // activity's cached view lookup and refer to the same field.
        final View view = this.listener.activity.findCachedView(ResourceIds.etBalanceToUse);
        Intrinsics.checkExpressionValueIsNotNull(view, "etBalanceToUse");
        instance.toggleKeyboard(activity, (View)view);
    }
}
