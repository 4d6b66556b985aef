/*
 * Follows the recharge transaction request on the recharge screen. A loading status shows the
 * loading indicator, success opens the transaction detail screen and closes this one, and an error
 * hides the loading and shows the message.
 */
package com.norvavik.amedigital.ui.pay;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.enums.TransactionDetailEnum;
import com.norvavik.amedigital.ui.transactiondetail.TransactionDetailActivity;
import com.norvavik.amedigital.ui.utils.Resource;
import com.norvavik.amedigital.util.IntentLauncher;
import com.norvavik.amedigital.util.TransactionDetailRouter;

final class TransactionStatusObserver implements Observer<Resource<Transaction>> {

    final PayMobileRechargeActivity activity;

    @Override
    public final void onChanged(Resource<Transaction> resource) {
        // A null resource or a null status leaves the screen unchanged.
        Resource.Status status = resource != null ? resource.getStatus() : null;
        if (status != null) {
            switch (status) {
                case LOADING:
                    PayMobileRechargeActivity.showLoadingFor(this.activity);
                    return;
                case SUCCESS:
                    PayMobileRechargeActivity.hideLoadingDialog(this.activity);
                    Intent intent = new Intent(this.activity, TransactionDetailActivity.class);
                    Transaction transaction = resource.getData();
                    // Null data gives a null transaction id extra; the router then marks the
                    // intent for the payment operation detail type.
                    intent.putExtra("KEY_TRANSACTION_ID", transaction != null ? transaction.getId() : null);
                    TransactionDetailRouter.instance.forType(TransactionDetailEnum.PAYMENT_OPERATION).applyTo(intent);
                    // finish runs before the detail screen is started, and this activity is still
                    // the context for that start.
                    this.activity.finish();
                    IntentLauncher.instance.startActivity(this.activity, intent);
                    break;
                case ERROR:
                    PayMobileRechargeActivity.hideLoadingDialog(this.activity);
                    PayMobileRechargeActivity.showErrorMessage(this.activity, resource.getMessage());
                    return;
                // Any status without a case here changes nothing.
                default:
                    return;
            }
            return;
        }
    }

    TransactionStatusObserver(PayMobileRechargeActivity payMobileRechargeActivity) {

        this.activity = payMobileRechargeActivity;

    }
}
