/*
 * Fills in the transaction detail screen for a deposit. render reads the transaction status once
 * and picks one of three states; each state sets the title text on tvDetailsTitle and applies a
 * format to tvAmount. render then sets which containers are shown. Every view comes from the
 * activity through findCachedViewById, so render expects the activity's layout to hold each id as
 * the type it is cast to. Only the canceled state calls back into the activity.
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

public final class DepositStatusRenderer implements StatusRenderer {
    private final TransactionDetailActivity activity;
    private final Transaction transaction;

    public DepositStatusRenderer(TransactionDetailActivity activity, Transaction transaction) {
        this.activity = activity;
        this.transaction = transaction;
    }

    /**
     * After the state step, render hides the receiver, cash, credit card and description
     * containers, shows the LASA payment and splits containers, and zeroes the padding of
     * containderDate, the same way for every status.
     */
    @Override
    public void render() {
        // A null status gets the same received state as any status the switch does not list, so
        // the title is set on every path.
        TransactionStatus status = transaction.getStatus();
        if (status == null) {
            showReceivedState();
        } else {
            // Authorized and held deposits are both shown as still processing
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
                // Any status other than AUTHORIZED, HOLD or CANCELED lands here, so the deposit is
                // shown as received with the positive amount format.
                default:
                    showReceivedState();
                    break;
            }
        }

        ((LinearLayout) activity.findCachedViewById(R.id.containerReceiver)).setVisibility(View.GONE);
        ((LinearLayout) activity.findCachedViewById(R.id.containerCashPayment)).setVisibility(View.GONE);
        ((LinearLayout) activity.findCachedViewById(R.id.containerCreditCardPayment)).setVisibility(View.GONE);
        ((LinearLayout) activity.findCachedViewById(R.id.containerLASAPayment)).setVisibility(View.VISIBLE);
        ((LinearLayout) activity.findCachedViewById(R.id.containerDescription)).setVisibility(View.GONE);
        ((LinearLayout) activity.findCachedViewById(R.id.containerSplits)).setVisibility(View.VISIBLE);
        ((LinearLayout) activity.findCachedViewById(R.id.containderDate)).setPadding(0, 0, 0, 0);
    }

    /**
     * The title text is set before formatCancelWithoutStrike styles the title, and both views are
     * styled before onTransactionCanceled notifies the activity.
     */
    private void showCanceledState() {
        ((TextView) activity.findCachedViewById(R.id.tvDetailsTitle)).setText("Depósito cancelado:");
        TextViewUtilsKt.formatCancelWithoutStrike((TextView) activity.findCachedViewById(R.id.tvDetailsTitle));
        TextViewUtilsKt.formatCancel((TextView) activity.findCachedViewById(R.id.tvAmount));
        activity.onTransactionCanceled();
    }

    private void showProcessingState() {
        ((TextView) activity.findCachedViewById(R.id.tvDetailsTitle)).setText("Depósito em processamento:");
        TextViewUtilsKt.formatHold((TextView) activity.findCachedViewById(R.id.tvAmount));
    }

    private void showReceivedState() {
        ((TextView) activity.findCachedViewById(R.id.tvDetailsTitle)).setText("Depósito recebido:");
        TextViewUtilsKt.formatPositive((TextView) activity.findCachedViewById(R.id.tvAmount));
    }
}
