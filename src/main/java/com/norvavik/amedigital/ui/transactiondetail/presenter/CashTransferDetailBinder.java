/*
 * Sets up the transaction detail screen for a cash transfer. render() picks a status branch for
 * the title and amount style: AUTHORIZED and HOLD add a warning with fixed text, and CANCELED
 * notifies the activity. It then shows the cash-payment container and its text, hides the
 * receiver, credit-card, LASA and description containers, clears the date row's padding and
 * replaces the splits label text. Only the activity and transaction passed to the constructor are
 * kept.
 */
package com.norvavik.amedigital.ui.transactiondetail.presenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ext.TextViewUtilsKt;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.enums.TransactionStatus;
import com.norvavik.amedigital.ui.transactiondetail.TransactionDetailActivity;
import org.jetbrains.annotations.NotNull;

public final class CashTransferDetailBinder implements StatusRenderer {

    private final TransactionDetailActivity activity;
    private final Transaction transaction;

    /**
     * Unlike the bank-transfer binder, the canceled branch here shows no checkout warning.
     */
    private final void showCanceled() {
        TextView tv_details_title = (TextView) activity.findCachedViewById(ResourceIds.tvDetailsTitle);
        tv_details_title.setText("Transferência cancelada:");
        TextView tv_amount = (TextView) activity.findCachedViewById(ResourceIds.tvAmount);
        TextViewUtilsKt.formatCancel(tv_amount);
        activity.onTransactionCanceled();
    }

    /**
     * The warning text here is a literal string set directly on the view, not a string resource.
     */
    private final void showProcessing() {
        TextView tv_details_title = (TextView) activity.findCachedViewById(ResourceIds.tvDetailsTitle);
        tv_details_title.setText("Transferência em processamento:");
        TextView tv_amount = (TextView) activity.findCachedViewById(ResourceIds.tvAmount);
        TextViewUtilsKt.formatHold(tv_amount);

        LinearLayout container_checkout_warning = (LinearLayout) activity.findCachedViewById(ResourceIds.containerCheckoutWarning);
        container_checkout_warning.setVisibility(View.VISIBLE);

        TextView tv_attention_checkout = (TextView) activity.findCachedViewById(ResourceIds.tvAttentionCheckout);
        tv_attention_checkout.setText("O valor transferido não fica disponível imediatamente, isso pode levar algum tempo. Confira se os dados da transferência estão corretos e fique de olho na aba início.");
    }

    /**
     * Default for statuses without their own case and for null: sets the sent title and the
     * positive amount style.
     */
    private final void showSent() {
        TextView tv_details_title = (TextView) activity.findCachedViewById(ResourceIds.tvDetailsTitle);
        tv_details_title.setText("Transferência enviada:");
        TextView tv_amount = (TextView) activity.findCachedViewById(ResourceIds.tvAmount);
        TextViewUtilsKt.formatPositive(tv_amount);
    }

    @Override
    public void render() {
        // A null status skips the switch and shows the sent view, the same as any status other
        // than AUTHORIZED, HOLD or CANCELED.
        TransactionStatus status = transaction.getStatus();
        if (status != null) {
            switch (status) {
                case AUTHORIZED:
                    showProcessing();
                    break;
                case HOLD:
                    showProcessing();
                    break;
                case CANCELED:
                    showCanceled();
                    break;
                default:
                    showSent();
                    break;
            }

        } else {
            showSent();
        }
        // The container changes from here on run after the status branch and are the same for
        // every status.
        LinearLayout container_receiver = (LinearLayout) activity.findCachedViewById(ResourceIds.containerReceiver);
        container_receiver.setVisibility(View.GONE);

        LinearLayout container_cash_payment = (LinearLayout) activity.findCachedViewById(ResourceIds.containerCashPayment);
        container_cash_payment.setVisibility(View.VISIBLE);

        LinearLayout container_credit_card_payment = (LinearLayout) activity.findCachedViewById(ResourceIds.containerCreditCardPayment);
        container_credit_card_payment.setVisibility(View.GONE);

        LinearLayout container_lasa_payment = (LinearLayout) activity.findCachedViewById(ResourceIds.containerLASAPayment);
        container_lasa_payment.setVisibility(View.GONE);
        ((LinearLayout) activity.findCachedViewById(ResourceIds.containderDate)).setPadding(0, 0, 0, 0);

        LinearLayout container_description = (LinearLayout) activity.findCachedViewById(ResourceIds.containerDescription);
        container_description.setVisibility(View.GONE);

        // Both the cash-payment container and its text view are made visible.
        TextView tv_cash_payment = (TextView) activity.findCachedViewById(ResourceIds.tvCashPayment);
        tv_cash_payment.setVisibility(View.VISIBLE);


        // The splits label is reused as the withdrawal heading for cash transfers.
        TextView tv_label_splits = (TextView) activity.findCachedViewById(ResourceIds.tvLabelSplits);
        tv_label_splits.setText("Forma de retirada:");
    }

    public CashTransferDetailBinder(@NotNull TransactionDetailActivity activity, @NotNull Transaction transaction) {
        this.activity = activity;
        this.transaction = transaction;
    }
}
