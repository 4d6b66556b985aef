/*
 * Fills in the transaction detail screen for a withdrawal. It uses fixed title texts, styles
 * tvAmount from the status, and then shows the cash payment container while hiding the receiver,
 * credit card and LASA ones. A null status or an unlisted status shows the approved state.
 * CANCELED restyles extra value views and calls activity.onTransactionCanceled.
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

public final class WithdrawalStatusRenderer implements StatusRenderer {
    private final TransactionDetailActivity activity;
    private final Transaction transaction;

    public WithdrawalStatusRenderer(TransactionDetailActivity activity, Transaction transaction) {
        this.activity = activity;
        this.transaction = transaction;
    }

    /**
     * The container step sets only four containers. Description, splits and the padding of
     * containderDate keep whatever state earlier code gave them.
     */
    @Override
    public void render() {
        TransactionStatus status = transaction.getStatus();
        // A null status is treated like the default branch and shows the withdrawal as approved.
        if (status == null) {
            showApprovedState();
        } else {
            // Authorized and held withdrawals are both shown as still processing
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
    }

    /**
     * Besides tvAmount, canceled styling also reaches tvCashback, tvCashPayment and
     * tvInstallmentsSplitValue. The processing and approved states restyle only tvAmount, so those
     * three views keep their existing format in those states.
     */
    private void showCanceledState() {
        ((TextView) activity.findCachedViewById(R.id.tvDetailsTitle)).setText("Saque cancelado:");
        TextViewUtilsKt.formatCancelWithoutStrike((TextView) activity.findCachedViewById(R.id.tvDetailsTitle));
        TextViewUtilsKt.formatCancel((TextView) activity.findCachedViewById(R.id.tvAmount));
        TextViewUtilsKt.formatCancel((TextView) activity.findCachedViewById(R.id.tvCashback));
        TextViewUtilsKt.formatCancel((TextView) activity.findCachedViewById(R.id.tvCashPayment));
        TextViewUtilsKt.formatCancel((TextView) activity.findCachedViewById(R.id.tvInstallmentsSplitValue));
        activity.onTransactionCanceled();
    }

    /**
     * AUTHORIZED and HOLD both reach this state, which sets the hold format on tvAmount only.
     */
    private void showProcessingState() {
        ((TextView) activity.findCachedViewById(R.id.tvDetailsTitle)).setText("Saque em processamento:");
        TextViewUtilsKt.formatHold((TextView) activity.findCachedViewById(R.id.tvAmount));
    }

    private void showApprovedState() {
        ((TextView) activity.findCachedViewById(R.id.tvDetailsTitle)).setText("Saque aprovado:");
        TextViewUtilsKt.formatNegative((TextView) activity.findCachedViewById(R.id.tvAmount));
    }
}
