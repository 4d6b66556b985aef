/*
 * Routes a tap to the balance input of PayIngresseActivity: the field is found through the
 * activity's view cache, given focus, and then passed to KeyboardUtils to toggle the keyboard.
 */
package com.norvavik.amedigital.ui.ingresse.pay;

import android.view.View;
import android.widget.EditText;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.utils.KeyboardUtils;

/**
 * Tapping the balance area focuses the balance input and toggles the keyboard for it.
 */
final class ValueFocusClickListener implements View.OnClickListener {
    ValueFocusClickListener(PayIngresseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ((EditText) activity.findCachedView(ResourceIds.etBalanceToUse)).requestFocus();
        // Runs after requestFocus, and the field is fetched again through findCachedView.
        KeyboardUtils.INSTANCE.toggleKeyboard(activity, (EditText) activity.findCachedView(ResourceIds.etBalanceToUse));
    }

    /**
     * Provides both the cached view lookup and the context handed to KeyboardUtils.
     */
    final PayIngresseActivity activity;
}
