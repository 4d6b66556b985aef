/*
 * Sets up the transaction detail screen for a boleto payment. render() picks a status branch that
 * sets the title, the amount style and the share-button visibility, and calls back the activity
 * for canceled payments. It then hides the description and first-line rows and shows the billet
 * and payment-date blocks. Finally it writes the formatted amount and payment date, plus the bank
 * slip and due date when attributes exist. Only the activity and transaction passed to the
 * constructor are kept.
 */
package com.norvavik.amedigital.ui.transactiondetail.presenter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ext.TextViewUtilsKt;
import com.norvavik.amedigital.model.Attributes;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.enums.TransactionStatus;
import com.norvavik.amedigital.ui.transactiondetail.TransactionDetailActivity;
import com.norvavik.amedigital.util.CurrencyFormatter;
import com.norvavik.amedigital.util.DateUtils;
import org.jetbrains.annotations.NotNull;

public final class BilletPaymentDetailBinder implements StatusRenderer {

    private final TransactionDetailActivity activity;
    private final Transaction transaction;

    /**
     * A canceled payment gets the cancel style, notifies the activity and hides the share button.
     */
    private final void showCanceled() {
        TextView tv_details_title = (TextView) activity.findCachedViewById(ResourceIds.tvDetailsTitle);
        tv_details_title.setText("Pagamento cancelado:");
        TextView tv_amount = (TextView) activity.findCachedViewById(ResourceIds.tvAmount);
        TextViewUtilsKt.formatCancel(tv_amount);
        activity.onTransactionCanceled();
        Button btShareTransaction = (Button) activity.findCachedViewById(ResourceIds.btShareTransaction);
        btShareTransaction.setVisibility(View.GONE);
    }

    /**
     * Pending payments, AUTHORIZED or HOLD, also hide sharing; only the approved branch shows the
     * share button.
     */
    private final void showProcessing() {
        TextView tv_details_title = (TextView) activity.findCachedViewById(ResourceIds.tvDetailsTitle);
        tv_details_title.setText("Pagamento em processamento:");
        TextView tv_amount = (TextView) activity.findCachedViewById(ResourceIds.tvAmount);
        TextViewUtilsKt.formatHold(tv_amount);
        Button btShareTransaction = (Button) activity.findCachedViewById(ResourceIds.btShareTransaction);
        btShareTransaction.setVisibility(View.GONE);


    }

    /**
     * Fallback for any other status and for null: negative amount style, and the share button is
     * made visible.
     */
    private final void showApproved() {
        TextView tv_details_title = (TextView) activity.findCachedViewById(ResourceIds.tvDetailsTitle);
        tv_details_title.setText("Pagamento aprovado:");
        TextView tv_amount = (TextView) activity.findCachedViewById(ResourceIds.tvAmount);
        TextViewUtilsKt.formatNegative(tv_amount);
        Button btShareTransaction = (Button) activity.findCachedViewById(ResourceIds.btShareTransaction);
        btShareTransaction.setVisibility(View.VISIBLE);
    }

    @Override
    public void render() {
        // A null status takes the approved view, just like any status other than AUTHORIZED, HOLD
        // or CANCELED.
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
                    showApproved();
                    break;
            }

        } else {
            showApproved();
        }

        TextView tv_description = (TextView) activity.findCachedViewById(ResourceIds.tvDescription);
        tv_description.setVisibility(View.GONE);

        LinearLayout container_description = (LinearLayout) activity.findCachedViewById(ResourceIds.containerDescription);
        container_description.setVisibility(View.GONE);

        LinearLayout container_first_line = (LinearLayout) activity.findCachedViewById(ResourceIds.containerFirstLine);
        container_first_line.setVisibility(View.GONE);

        LinearLayout container_billet = (LinearLayout) activity.findCachedViewById(ResourceIds.containerBillet);
        container_billet.setVisibility(View.VISIBLE);

        LinearLayout container_payment_dates = (LinearLayout) activity.findCachedViewById(ResourceIds.containerPaymentDates);
        container_payment_dates.setVisibility(View.VISIBLE);

        // The formatted currency replaces the text of tv_amount after the status branch has
        // already applied its style call to that same view.
        TextView tv_amount = (TextView) activity.findCachedViewById(ResourceIds.tvAmount);
        tv_amount.setText(CurrencyFormatter.INSTANCE.formatCurrency(transaction.getAmount()));

        TextView tv_payment_date = (TextView) activity.findCachedViewById(ResourceIds.tvPaymentDate);
        tv_payment_date.setText(DateUtils.INSTANCE.formatDate(transaction.getDate()));

        // Without Attributes, the billet line and due date keep whatever text they had; the amount
        // and payment date above are set in every case.
        Attributes attributes = transaction.getAttributes();
        if (attributes != null) {
            TextView tv_billet = (TextView) activity.findCachedViewById(ResourceIds.tvBillet);
            // The bank-slip digits go through Canarinho's boleto formatter before they are shown.
            tv_billet.setText(br.com.concretesolutions.canarinho.formatador.Formatador.BOLETO.formata(attributes.getBankSlip()));

            TextView tv_due_date = (TextView) activity.findCachedViewById(ResourceIds.tvDueDate);
            // The due date comes from the attributes' dateQueue and uses the same DateUtils
            // formatting as the payment date.
            tv_due_date.setText(DateUtils.INSTANCE.formatDate(attributes.getDateQueue()));
        }
    }

    public BilletPaymentDetailBinder(@NotNull TransactionDetailActivity activity, @NotNull Transaction transaction) {
        this.activity = activity;
        this.transaction = transaction;
    }
}
