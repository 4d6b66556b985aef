/*
 * Reacts to the payment transaction's state. Loading shows the spinner, and error hides it and
 * shows the message. Success opens the transaction detail screen marked as a payment operation and
 * closes this activity with an OK result. A null resource or status does nothing.
 */
package com.norvavik.amedigital.ui.cabify.payvoucher;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.enums.TransactionDetailEnum;
import com.norvavik.amedigital.ui.cabify.terms.VoucherStateSwitchMap;
import com.norvavik.amedigital.ui.transactiondetail.TransactionDetailActivity;
import com.norvavik.amedigital.ui.utils.Resource;
import com.norvavik.amedigital.util.IntentLauncher;
import com.norvavik.amedigital.util.TransactionDetailRouter;

final class VoucherStateObserver<T> implements Observer<Resource<Transaction>> {
    final PayCabifyVoucherActivity activity;

    VoucherStateObserver(PayCabifyVoucherActivity payCabifyVoucherActivity) {
        this.activity = payCabifyVoucherActivity;
    }

    @Override
    public final void onChanged(Resource<Transaction> resource) {
        Resource.Status status = resource != null ? resource.getStatus() : null;
        if (status != null) {
            // The map gives 1 for loading, 2 for success and 3 for error.
            int i = VoucherStateSwitchMap.$EnumSwitchMapping$0[status.ordinal()];
            if (i == 1) {
                PayCabifyVoucherActivity.showLoading(this.activity);
            } else if (i != 2) {
                if (i == 3) {
                    PayCabifyVoucherActivity.hideLoading(this.activity);
                    PayCabifyVoucherActivity.showError(this.activity, resource.getMessage());
                }
            } else {
                PayCabifyVoucherActivity.hideLoading(this.activity);
                Intent intent = new Intent(this.activity, TransactionDetailActivity.class);
                Transaction transaction = resource.getData();
                // A missing transaction puts a null id into the extra.
                intent.putExtra("KEY_TRANSACTION_ID", transaction != null ? transaction.getId() : null);
                TransactionDetailRouter.INSTANCE.of(TransactionDetailEnum.PAYMENT_OPERATION).writeTo(intent);
                // -1 is Activity.RESULT_OK; the result and finish come before the launch so the
                // caller receives success and this screen leaves the back stack.
                this.activity.setResult(-1);
                this.activity.finish();
                IntentLauncher.INSTANCE.startActivity(this.activity, intent);
            }
        }
    }
}
