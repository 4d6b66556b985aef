/*
 * Routes a payment outcome held in a ResponseStatus. On success it opens TransactionDetailActivity
 * for the id carried in the status, tags the intent as a payment operation and finishes the pay
 * screen. On failure it shows the merchant callback error or the general payment error, chosen by
 * the status's error code.
 */
package com.norvavik.amedigital.ui.pay;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.ResponseStatus;
import com.norvavik.amedigital.model.enums.TransactionDetailEnum;
import com.norvavik.amedigital.ui.transactiondetail.TransactionDetailActivity;
import com.norvavik.amedigital.util.IntentLauncher;
import com.norvavik.amedigital.util.TransactionDetailRouter;

import kotlin.jvm.internal.Intrinsics;

final class PayStatusObserver implements Observer<ResponseStatus> {
    final PayActivity activity;

    PayStatusObserver(PayActivity payActivity) {
        this.activity = payActivity;
    }

    @Override
    public final void onChanged(ResponseStatus responseStatus) {
        // A null status throws NullPointerException, so this observer must only ever receive
        // non-null values.
        if (responseStatus == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        if (responseStatus.getSuccess()) {
            Intent intent = new Intent(this.activity, TransactionDetailActivity.class);
            // The success status's message field is read as the transaction id.
            intent.putExtra("KEY_TRANSACTION_ID", responseStatus.getMessage());
            TransactionDetailRouter.instance.forType(TransactionDetailEnum.PAYMENT_OPERATION).addTo(intent);
            // The pay activity is finished first, and the detail screen is then started using it
            // as the context.
            this.activity.finish();
            IntentLauncher.instance.startActivity(this.activity, intent);
            return;
        }
        String error = responseStatus.getError();
        if (error != null) {
            // Only the exact code "callback_merchant_failure" leads to the merchant callback
            // dialog; any other code, or a null one, falls through to showPaymentError.
            if (error.hashCode() == 766414541 && error.equals("callback_merchant_failure")) {
                PayActivity.showMerchantCallbackError(this.activity, responseStatus);
                return;
            }
        }
        PayActivity.showPaymentError(this.activity, responseStatus);
    }
}
