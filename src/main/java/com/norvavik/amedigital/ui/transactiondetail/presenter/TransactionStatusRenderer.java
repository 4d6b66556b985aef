/*
 * Fills in the transaction detail screen for a general transaction. The title is built from
 * transaction.getTitle() plus a status suffix, and tvAmount is styled from the status. Approved
 * amounts use formatNegative. A null status or an unlisted status falls to the approved state.
 * Only the canceled state calls activity.onTransactionCanceled.
 */
package com.norvavik.amedigital.ui.transactiondetail.presenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ext.TextViewUtilsKt;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.enums.TransactionStatus;
import com.norvavik.amedigital.ui.transactiondetail.TransactionDetailActivity;

public final class TransactionStatusRenderer implements StatusRenderer {
    private final TransactionDetailActivity activity;
    private final Transaction transaction;

    public TransactionStatusRenderer(TransactionDetailActivity activity, Transaction transaction) {
        this.activity = activity;
        this.transaction = transaction;
    }

    /**
     * After the state step, render hides the receiver, credit card and LASA containers and shows
     * the cash payment and description ones. It leaves containerSplits and containderDate as they
     * were.
     */
    @Override
    public void render() {
        TransactionStatus status = transaction.getStatus();
        if (status == null) {
            showApprovedState();
        } else {
            // Authorized and held transactions are both shown as still processing
            switch (status) {
                case AUTHORIZED:
                    showProcessingState();
                    break;
                case HOLD:
                    showProcessingState();
                    break;
                case CANCELED:
                    showCanceledState();
                    break;
                default:
                    showApprovedState();
                    break;
            }
        }

        ((LinearLayout) activity.findCachedViewById(R.id.containerReceiver)).setVisibility(View.GONE);
        ((LinearLayout) activity.findCachedViewById(R.id.containerCashPayment)).setVisibility(View.VISIBLE);
        ((LinearLayout) activity.findCachedViewById(R.id.containerCreditCardPayment)).setVisibility(View.GONE);
        ((LinearLayout) activity.findCachedViewById(R.id.containerLASAPayment)).setVisibility(View.GONE);
        ((LinearLayout) activity.findCachedViewById(R.id.containerDescription)).setVisibility(View.VISIBLE);
    }

    /**
     * Canceled styling goes to both the title and the amount, and then the activity is notified.
     */
    private void showCanceledState() {
        ((TextView) activity.findCachedViewById(R.id.tvDetailsTitle)).setText(transaction.getTitle() + "  cancelada:");
        TextViewUtilsKt.formatCancelWithoutStrike((TextView) activity.findCachedViewById(R.id.tvDetailsTitle));
        TextViewUtilsKt.formatCancel((TextView) activity.findCachedViewById(R.id.tvAmount));
        activity.onTransactionCanceled();
    }

    /**
     * For example, a title of "Compra" gives "Compra em processamento:". A null title would be
     * concatenated as the text "null".
     */
    private void showProcessingState() {
        ((TextView) activity.findCachedViewById(R.id.tvDetailsTitle)).setText(transaction.getTitle() + " em processamento:");
        TextViewUtilsKt.formatHold((TextView) activity.findCachedViewById(R.id.tvAmount));
    }

    private void showApprovedState() {
        ((TextView) activity.findCachedViewById(R.id.tvDetailsTitle)).setText(transaction.getTitle() + "  aprovada:");
        TextViewUtilsKt.formatNegative((TextView) activity.findCachedViewById(R.id.tvAmount));
    }
}
