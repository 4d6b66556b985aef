package com.norvavik.amedigital.ui.ingresse.pay;

import android.view.KeyEvent;
import android.widget.TextView;

import com.norvavik.amedigital.ui.utils.KeyboardUtils;

final class ImeDoneListener implements TextView.OnEditorActionListener {
    ImeDoneListener(PayIngresseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // 6 is the IME "done" action
        if (actionId == 6) {
            // The balance is applied with its text rewritten, as updateMixedPayment's default
            // does.
            PayIngresseActivity.updateMixedPaymentFor(activity, true);
            KeyboardUtils.INSTANCE.hideKeyboard(activity);
            // True consumes the done action; any other action returns false and keeps the default
            // behaviour.
            return true;
        }
        return false;
    }

    final PayIngresseActivity activity;
}
