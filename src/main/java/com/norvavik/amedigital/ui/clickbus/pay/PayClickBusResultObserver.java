/*
 * Reacts to each state of the payment transaction resource. Loading shows the spinner, both error
 * kinds hide it and show a generic error, and success opens the transaction detail screen. The
 * payment activity is finished with RESULT_OK before the detail screen starts, so it is not left
 * on the back stack behind the detail.
 */
package com.norvavik.amedigital.ui.clickbus.pay;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.enums.TransactionDetailEnum;
import com.norvavik.amedigital.ui.transactiondetail.TransactionDetailActivity;
import com.norvavik.amedigital.ui.utils.Resource;
import com.norvavik.amedigital.util.IntentLauncher;
import com.norvavik.amedigital.util.TransactionDetailRouter;

final class PayClickBusResultObserver<T> implements Observer<Resource<Transaction>> {
    final PayClickBusActivity activity;

    @Override
    public final void onChanged(Resource<Transaction> it) {
    // A null resource yields a null status, which skips the switch and changes nothing.
    Resource.Status status = it != null ? it.getStatus() : null;

    if (status != null) {
        switch (status) {
            case SUCCESS:
                PayClickBusActivity.hideLoadingStatic(this.activity);
                Intent intent = new Intent(this.activity, TransactionDetailActivity.class);
                Transaction data = it.getData();
                // A missing transaction still opens the detail screen, with a null id extra.
                intent.putExtra("KEY_TRANSACTION_ID", data != null ? data.getId() : null);
                // The intent is handed to the router for the payment-operation route before that
                // same intent is launched below.
                TransactionDetailRouter.instance.route(TransactionDetailEnum.PAYMENT_OPERATION).navigate(intent);
                this.activity.setResult(-1);
                this.activity.finish();
                IntentLauncher.instance.startActivity(this.activity, intent);
                break;
            case ERROR:
                PayClickBusActivity.hideLoadingStatic(this.activity);
                PayClickBusActivity.showGenericErrorStatic(this.activity, it.getMessage());
                break;
            case LOADING:
                PayClickBusActivity.showLoadingStatic(this.activity);
                break;
            case NET_ERROR:
                PayClickBusActivity.hideLoadingStatic(this.activity);
                // Network errors pass no message, unlike ERROR, which forwards the resource's
                // message.
                PayClickBusActivity.showGenericErrorStatic(this.activity, (String)null);
                break;
            default:
                break;
        }

    }
}
    PayClickBusResultObserver(PayClickBusActivity activity) {
        this.activity = activity;
    }
}
