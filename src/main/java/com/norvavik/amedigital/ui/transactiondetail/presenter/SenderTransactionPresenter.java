/*
 * Renders a refund-side transaction on the detail screen. render() picks one private method by
 * status alone, then sets the counterpart name and chooses the label and date title by operation
 * type. Those final writes run after the status method, so for non-CREDIT transactions the "Loja:"
 * label set by the processing and canceled methods is replaced by "Enviado para:". The presenter
 * only sets text, formatting and visibility on views found through the activity's cached lookup,
 * and holds only the activity and the transaction.
 */
package com.norvavik.amedigital.ui.transactiondetail.presenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.enums.OperationType;
import com.norvavik.amedigital.model.enums.TransactionStatus;
import com.norvavik.amedigital.ui.transactiondetail.TransactionDetailActivity;

public final class SenderTransactionPresenter implements StatusRenderer {

    public SenderTransactionPresenter(TransactionDetailActivity activity, Transaction transaction) {
        this.activity = activity;
        this.transaction = transaction;
    }

    private final TransactionDetailActivity activity;
    private final Transaction transaction;

    /**
     * Handles the CANCELED status. It applies the cancel formatting to the amount only and calls
     * the activity's onTransactionCanceled. It then shows the attention container with fixed texts
     * saying the value will not be released.
     */
    private void showRefundCanceled() {
        TextView textView = (TextView) activity.findCachedViewById(ResourceIds.tvReceiverTypeLabel);
        textView.setText("Loja:");
        TextView textView2 = (TextView) activity.findCachedViewById(ResourceIds.tvDetailsTitle);
        textView2.setText("Reembolso de compra cancelado:");
        TextView textView3 = (TextView) activity.findCachedViewById(ResourceIds.tvAmount);
        com.norvavik.amedigital.ext.TextViewUtilsKt.formatCancel(textView3);
        activity.onTransactionCanceled();
        LinearLayout linearLayout = (LinearLayout) activity.findCachedViewById(ResourceIds.containerAttentionCashback);
        linearLayout.setVisibility(View.VISIBLE);
        TextView textView4 = (TextView) activity.findCachedViewById(ResourceIds.tvCashbackAvailableIn1);
        textView4.setText("O valor não será liberado.");
        TextView textView5 = (TextView) activity.findCachedViewById(ResourceIds.tvCashbackAvailableIn2);
        textView5.setText("Reembolso Cancelado");
    }

    /**
     * Handles the HOLD and AUTHORIZED statuses. The amount gets the held formatting, and the
     * attention container is made visible with both cashback-availability lines filled.
     */
    private void showRefundProcessing() {
        TextView tvReceiverTypeLabel = (TextView) activity.findCachedViewById(ResourceIds.tvReceiverTypeLabel);
        tvReceiverTypeLabel.setText("Loja:");
        TextView tvDetailsTitle = (TextView) activity.findCachedViewById(ResourceIds.tvDetailsTitle);
        tvDetailsTitle.setText("Reembolso em processamento:");
        TextView tvAmount = (TextView) activity.findCachedViewById(ResourceIds.tvAmount);
        com.norvavik.amedigital.ext.TextViewUtilsKt.formatHold(tvAmount);
        LinearLayout containerAttentionCashback = (LinearLayout) activity.findCachedViewById(ResourceIds.containerAttentionCashback);
        containerAttentionCashback.setVisibility(View.VISIBLE);
        // cashback_due_date must be a decimal integer string. It is printed in the first line and
        // parsed with Integer.parseInt as the number of days added to the transaction date in the
        // second. For example, "30" gives the toBrDate date plus 30 days.
        String cashBackDueDate = com.norvavik.amedigital.util.FirebaseConfig.Companion.getInstance()
                .getString("cashback_due_date");
        TextView textView = (TextView) activity.findCachedViewById(ResourceIds.tvCashbackAvailableIn1);
        textView.setText(activity.getString(R.string.cashback_available_in1, cashBackDueDate));
        TextView tvCashbackAvailableIn2 = (TextView) activity.findCachedViewById(ResourceIds.tvCashbackAvailableIn2);
        com.norvavik.amedigital.ext.TextViewUtilsKt.setHtmlText(tvCashbackAvailableIn2, (String) activity.getString(R.string.cashback_available_in2, new Object[]{com.norvavik.amedigital.util.DateUtils.INSTANCE.addDays(com.norvavik.amedigital.util.DateUtils.INSTANCE.toBrDate(transaction.getDate()), Integer.parseInt(cashBackDueDate))}));
    }

    /**
     * Default case. It is reached by a null status and by REFUNDED, which has no case of its own
     * here. CREDIT shows a positive "received" refund. Any other type shows a negative "sent"
     * refund plus the end-of-page seller warning.
     */
    private void showRefundReceivedOrSent() {
        if (transaction.getOperationType() == OperationType.CREDIT) {
            TextView tvAmount = (TextView) activity.findCachedViewById(ResourceIds.tvAmount);
            com.norvavik.amedigital.ext.TextViewUtilsKt.formatPositive(tvAmount);
            TextView tvDetailsTitle = (TextView) activity.findCachedViewById(ResourceIds.tvDetailsTitle);
            tvDetailsTitle.setText("Reembolso recebido:");
        } else {
            TextView tvAmount = (TextView) activity.findCachedViewById(ResourceIds.tvAmount);
            com.norvavik.amedigital.ext.TextViewUtilsKt.formatNegative(tvAmount);
            TextView textView2 = (TextView) activity.findCachedViewById(ResourceIds.tvDetailsTitle);
            textView2.setText("Reembolso enviado:");
            LinearLayout linearLayout = (LinearLayout) activity.findCachedViewById(ResourceIds.containerWarningEndPage);
            linearLayout.setVisibility(View.VISIBLE);
            TextView textView = (TextView) activity.findCachedViewById(ResourceIds.tvSecondWarningEndPageMessage);
            textView.setText(activity.getString(R.string.reverve_seller_warning));
        }
        // The attention container is hidden in both branches, so no cashback-availability text
        // shows for completed refunds.
        LinearLayout containerAttentionCashback = (LinearLayout) activity.findCachedViewById(ResourceIds.containerAttentionCashback);
        containerAttentionCashback.setVisibility(View.GONE);
    }

    @Override
    public void render() {
        // A null status is sent to the default method explicitly, since a switch on a null enum
        // throws NullPointerException.
        TransactionStatus status = transaction.getStatus();
        if (status != null) {
            switch (status) {
                case HOLD:
                    showRefundProcessing();
                    break;
                case AUTHORIZED:
                    showRefundProcessing();
                    break;
                case CANCELED:
                    showRefundCanceled();
                    break;
                default:
                    showRefundReceivedOrSent();
            }
        } else {
            showRefundReceivedOrSent();
        }
        TextView textView = (TextView) activity.findCachedViewById(ResourceIds.tvReceiverType);
        Transaction transaction = this.transaction;
        textView.setText(transaction != null ? transaction.getName() : null);
        // The branch below always overwrites this date title, and it also sets the counterpart
        // label.
        TextView textView2 = (TextView) activity.findCachedViewById(ResourceIds.tvDateTitle);
        textView2.setText("Data da compra:");
        // CREDIT keeps the "Loja:" label and the purchase-date title. Other types become "Enviado
        // para:" with a plain "Data:" title.
        if (transaction.getOperationType() == OperationType.CREDIT) {
            TextView textView3 = (TextView) activity.findCachedViewById(ResourceIds.tvReceiverTypeLabel);
            textView3.setText("Loja:");
            TextView tvDateTitle = (TextView) activity.findCachedViewById(ResourceIds.tvDateTitle);
            tvDateTitle.setText("Data da compra:");
        } else {
            TextView tvReceiverTypeLabel = (TextView) activity.findCachedViewById(ResourceIds.tvReceiverTypeLabel);
            tvReceiverTypeLabel.setText("Enviado para:");
            TextView tvDateTitle = (TextView) activity.findCachedViewById(ResourceIds.tvDateTitle);
            tvDateTitle.setText("Data:");
        }
    }
}
