/*
 * On click, it gives the balance input focus and then toggles the soft keyboard for it. Unlike
 * PayEgiftBalanceClickListener, it does this at once rather than through a delayed runnable, and
 * it leaves any dialog alone.
 */
package com.norvavik.amedigital.ui.egift.pay;

import android.view.View;
import android.widget.EditText;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.utils.KeyboardUtils;

import kotlin.jvm.internal.Intrinsics;

final class PayEgiftBalanceFocusClickListener implements View.OnClickListener {
    final PayEgiftActivity activity;

    @Override
    public final void onClick(View it) {
        ((EditText)this.activity.findCachedView(ResourceIds.etBalanceToUse)).requestFocus();
        PayEgiftActivity activity = this.activity;
        EditText etBalanceToUse = (EditText)activity.findCachedView(ResourceIds.etBalanceToUse);
        // If the lookup returned null, this throws a NullPointerException before the keyboard
        // helper receives the view.
        Intrinsics.checkNotNullExpressionValue(etBalanceToUse, "etBalanceToUse");
        KeyboardUtils.INSTANCE.toggleKeyboard(activity, etBalanceToUse);
    }

    PayEgiftBalanceFocusClickListener(PayEgiftActivity activity) {
        this.activity = activity;
    }
}
