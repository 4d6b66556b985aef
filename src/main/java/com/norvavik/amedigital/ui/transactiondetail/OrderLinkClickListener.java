/*
 * Opens the deep link of the transaction's external order in whatever app handles it, reading the
 * transaction from the activity's view model. Any exception thrown during the lookup, the parse or
 * the launch is caught and shown as the activity's deep-link error.
 */
package com.norvavik.amedigital.ui.transactiondetail;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.norvavik.amedigital.model.Attributes;
import com.norvavik.amedigital.model.Order;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.ui.utils.Resource;
import com.norvavik.amedigital.util.IntentLauncher;

final class OrderLinkClickListener implements View.OnClickListener {
    final TransactionDetailActivity activity;

    OrderLinkClickListener(TransactionDetailActivity transactionDetailActivity) {
        this.activity = transactionDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        try {
            // The unchecked cast assumes the live data holds a Resource of Transaction. A null
            // value, null data, missing attributes or a missing external order each leave the link
            // null.
            Resource<Transaction> transactionResource = (Resource<Transaction>) TransactionDetailActivity.getViewModel(this.activity)
                    .getTransactionLiveData().getValue();
            Transaction transaction;
            Attributes attributes;
            Order externalOrder;
            String deepLink;
            if (transactionResource != null && (transaction = transactionResource.getData()) != null
                    && (attributes = transaction.getAttributes()) != null
                    && (externalOrder = attributes.getExternalOrder()) != null) {
                deepLink = externalOrder.getDeepLink();
            } else {
                deepLink = null;
            }
            // a missing deep link makes Uri.parse throw, which shows the error below
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(deepLink));
            // FLAG_ACTIVITY_NEW_TASK lets the target app open in its own task.
            intent.addFlags(268435456);
            IntentLauncher.INSTANCE.startActivity(this.activity, intent);
        } catch (Exception e) {
            TransactionDetailActivity.showDeepLinkError(this.activity);
        }
    }
}
