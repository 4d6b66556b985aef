/*
 * Fills the cashback section of the transaction detail screen for one transaction. render() first
 * picks one of three status views. Each of them sets the details title and the amount styling, and
 * some also set the attention box. render() then writes the store name, the date title and the
 * cashback title, which are the same for every status. Views are reached through the activity's
 * findCachedViewById, so the binder holds no view references. Its only state is the activity and
 * the transaction given at construction.
 */
package com.norvavik.amedigital.ui.transactiondetail.presenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ext.TextViewUtilsKt;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.enums.TransactionStatus;
import com.norvavik.amedigital.ui.transactiondetail.TransactionDetailActivity;
import com.norvavik.amedigital.util.DateUtils;
import com.norvavik.amedigital.util.FirebaseConfig;

/**
 * The two final fields are the only state, so calling render() again rewrites the same views
 * instead of adding to them.
 */
public final class CashbackDetailBinder implements StatusRenderer {

    private final TransactionDetailActivity activity;
    private final Transaction transaction;

    /**
     * Canceled state marks the amount as canceled and uses the attention box to say the cashback
     * will not be released.
     */
    private void showCanceledCashback() {
        ((TextView) activity.findCachedViewById(ResourceIds.tvDetailsTitle)).setText("Cashback cancelado:");
        // This binder never writes the amount text itself. Each status only passes tvAmount to a
        // different format helper.
        TextViewUtilsKt.formatCancel((TextView) activity.findCachedViewById(ResourceIds.tvAmount));

        // Hands the canceled case to the activity as well. Only this branch calls it, so the
        // awaiting and received views never get that handling.
        activity.onTransactionCanceled();

        ((LinearLayout) activity.findCachedViewById(ResourceIds.containerAttentionCashback)).setVisibility(View.VISIBLE);

        ((TextView) activity.findCachedViewById(ResourceIds.tvCashbackAvailableIn1)).setText("O valor não será liberado.");
        ((TextView) activity.findCachedViewById(ResourceIds.tvCashbackAvailableIn2)).setText("Compra cancelada.");
    }

    /**
     * Awaiting state: hold styling on the amount, and an attention box that tells when the
     * cashback is released, using a day count from remote config.
     */
    private void showAwaitingCashback() {
        ((TextView) activity.findCachedViewById(ResourceIds.tvDetailsTitle)).setText("Aguardando cashback:");
        TextViewUtilsKt.formatHold((TextView) activity.findCachedViewById(ResourceIds.tvAmount));

        ((LinearLayout) activity.findCachedViewById(ResourceIds.containerAttentionCashback)).setVisibility(View.VISIBLE);

        // This remote value is shown as text and also parsed as a day count, so it must be a plain
        // integer string, or parseInt throws NumberFormatException. For "30", the release date is
        // the purchase date plus 30 days.
        String cashBackDueDate = FirebaseConfig.Companion.getInstance().getString("cashback_due_date");
        ((TextView) activity.findCachedViewById(ResourceIds.tvCashbackAvailableIn1)).setText(activity.getString(R.string.cashback_available_in1, cashBackDueDate));
        // Release date: purchase date plus the configured number of days
        TextViewUtilsKt.setHtmlText((TextView) activity.findCachedViewById(ResourceIds.tvCashbackAvailableIn2), activity.getString(R.string.cashback_available_in2,
                DateUtils.INSTANCE.addDays(DateUtils.INSTANCE.formatDate(transaction.getDate()),
                        Integer.parseInt(cashBackDueDate))));
    }

    /**
     * The received state touches only the title and the amount styling. The attention box keeps
     * whatever visibility the layout or an earlier render gave it.
     */
    private void showReceivedCashback() {
        ((TextView) activity.findCachedViewById(ResourceIds.tvDetailsTitle)).setText("Cashback recebido:");
        TextViewUtilsKt.formatPositive((TextView) activity.findCachedViewById(ResourceIds.tvAmount));
    }

    /**
     * Fills the status-specific section first, then sets the store, date title and cashback title
     * the same way for every status.
     */
    @Override
    public void render() {
        // getStatus can return null, which is why the switch is guarded. Switching on a null enum
        // value throws NullPointerException in Java.
        TransactionStatus status = transaction.getStatus();
        if (status != null) {
            // AUTHORIZED and HOLD share the awaiting view, and CANCELED has its own. Every other
            // status shows the cashback as received.
            switch (status) {

                case AUTHORIZED:
                case HOLD:
                    showAwaitingCashback();
                    break;
                case CANCELED:
                    showCanceledCashback();
                    break;
                default:
                    showReceivedCashback();
            }
        } else {
            // A transaction with no status is shown as received, like the default branch.
            showReceivedCashback();
        }

        ((TextView) activity.findCachedViewById(ResourceIds.tvReceiverTypeLabel)).setText("Loja:");
        ((TextView) activity.findCachedViewById(ResourceIds.tvReceiverType)).setText(transaction.getName());

        ((TextView) activity.findCachedViewById(ResourceIds.tvDateTitle)).setText("Data da compra:");

        ((TextView) activity.findCachedViewById(ResourceIds.tvCashBackTitle)).setVisibility(View.VISIBLE);
    }

    /**
     * Both references are stored as given. Nothing is looked up until render() runs.
     */
    public CashbackDetailBinder(TransactionDetailActivity activity, Transaction transaction) {
        this.activity = activity;
        this.transaction = transaction;
    }
}
