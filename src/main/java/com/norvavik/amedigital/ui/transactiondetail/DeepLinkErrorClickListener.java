/*
 * OK button of the alert that showDeepLinkError opens; a click closes that alert through
 * getMessageAlert and leaves the detail screen open.
 */
package com.norvavik.amedigital.ui.transactiondetail;

import android.view.View;

final class DeepLinkErrorClickListener implements View.OnClickListener {
    final TransactionDetailActivity activity;

    @Override
    public final void onClick(View view) {
        // Only dismisses the message dialog; the clicked view is unused.
        this.activity.getMessageAlert().dismissDialog();
    }

    DeepLinkErrorClickListener(TransactionDetailActivity transactionDetailActivity) {
        this.activity = transactionDetailActivity;
    }
}
