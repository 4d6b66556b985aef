package com.norvavik.amedigital.ui.transportcard.transportpay;

import android.view.View;

final class BalanceFocusClickListener implements View.OnClickListener {
    final PayTransportCardActivity activity;

    @Override
    public final void onClick(View view) {
        // Posts the runnable 100 ms ahead on the error text view, then dismisses the dialog at
        // once.
        PayTransportCardActivity.getTvError(activity).postDelayed(new FocusRunnable(this), 100L);
        activity.getDialogUtil().dismiss();
    }

    BalanceFocusClickListener(PayTransportCardActivity activity) {
        this.activity = activity;
    }
}
