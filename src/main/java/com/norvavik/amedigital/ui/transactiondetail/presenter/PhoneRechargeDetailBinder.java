/*
 * Fills the shared transaction detail screen for a phone recharge. render first picks a status
 * view that sets the title and amount styling, then relabels the receiver and date rows, shows the
 * second line and hides the description. When the transaction has attributes, it also fills in the
 * phone number, recharge date and carrier name. Views come from the held activity by id, so render
 * must run after that activity's layout is in place.
 */
package com.norvavik.amedigital.ui.transactiondetail.presenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ext.TextViewUtilsKt;
import com.norvavik.amedigital.model.Attributes;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.enums.TransactionStatus;
import com.norvavik.amedigital.model.phonecredits.Carrier;
import com.norvavik.amedigital.ui.transactiondetail.TransactionDetailActivity;
import com.norvavik.amedigital.util.DateUtils;

import br.com.concretesolutions.canarinho.formatador.Formatador;

public final class PhoneRechargeDetailBinder implements StatusRenderer {

    /**
     * Set once in the constructor; render and its helpers read views from activity and data from
     * transaction each time they run.
     */
    private final TransactionDetailActivity activity;
    private final Transaction transaction;

    public PhoneRechargeDetailBinder(TransactionDetailActivity activity,
                                     Transaction transaction) {
        this.activity = activity;
        this.transaction = transaction;
    }

    /**
     * Canceled view: the amount is styled by formatCancel and then the activity is notified.
     */
    private void showCanceledPayment() {
        TextView tvDetailsTitle = (TextView) activity._$_findCachedViewById(R.id.tvDetailsTitle);
        tvDetailsTitle.setText("Pagamento cancelado:");

        TextView tvAmount = (TextView) activity._$_findCachedViewById(R.id.tvAmount);
        TextViewUtilsKt.formatCancel(tvAmount);

        // Only the canceled path calls onTransactionCanceled.
        activity.onTransactionCanceled();
    }

    private void showProcessingPayment() {
        TextView tvDetailsTitle = (TextView) activity._$_findCachedViewById(R.id.tvDetailsTitle);
        tvDetailsTitle.setText("Pagamento em processamento:");

        TextView tvAmount = (TextView) activity._$_findCachedViewById(R.id.tvAmount);
        TextViewUtilsKt.formatHold(tvAmount);
    }

    private void showApprovedPayment() {
        TextView tvDetailsTitle = (TextView) activity._$_findCachedViewById(R.id.tvDetailsTitle);
        tvDetailsTitle.setText("Pagamento aprovado:");

        TextView tvAmount = (TextView) activity._$_findCachedViewById(R.id.tvAmount);
        TextViewUtilsKt.formatPositive(tvAmount);
    }

    @Override
    public void render() {
        TransactionStatus status = transaction.getStatus();
        if (status != null) {
            // AUTHORIZED and HOLD show processing and CANCELED shows canceled. Any other status,
            // or a null status, shows approved.
            switch (status) {
                case AUTHORIZED:
                    showProcessingPayment();
                    break;
                case HOLD:
                    showProcessingPayment();
                    break;
                case CANCELED:
                    showCanceledPayment();
                    break;
                default:
                    showApprovedPayment();
                    break;
            }
        } else {
            showApprovedPayment();
        }

        TextView tvReceiverTypeLabel = (TextView) activity._$_findCachedViewById(R.id.tvReceiverTypeLabel);
        tvReceiverTypeLabel.setText("Número celular:");

        TextView tvDateTitle = (TextView) activity._$_findCachedViewById(R.id.tvDateTitle);
        tvDateTitle.setText("Data da recarga:");

        // The second line is shown and the description block hidden whatever the status or
        // attributes are.
        LinearLayout containerSecondLine = (LinearLayout) activity._$_findCachedViewById(R.id.containerSecondLine);
        containerSecondLine.setVisibility(View.VISIBLE);

        LinearLayout containerDescription = (LinearLayout) activity._$_findCachedViewById(R.id.containerDescription);
        containerDescription.setVisibility(View.GONE);

        Attributes attributes = transaction.getAttributes();
        // Without attributes, nothing here writes the phone number, date or carrier views, so they
        // keep whatever they held before.
        if (attributes != null) {
            TextView tvReceiverType = (TextView) activity._$_findCachedViewById(R.id.tvReceiverType);
            // The raw phone number is passed through the Canarinho TELEFONE formatter before
            // display.
            tvReceiverType.setText(Formatador.TELEFONE.formata(attributes.getPhoneNumber()));

            TextView tvDate = (TextView) activity._$_findCachedViewById(R.id.tvDate);
            // The date shown is the attributes' queue date converted with toBrDate, not the
            // transaction's own date.
            tvDate.setText(DateUtils.INSTANCE.toBrDate(attributes.getDateQueue()));

            TextView tvPhoneOperatorValue = (TextView) activity._$_findCachedViewById(R.id.tvPhoneOperatorValue);
            Carrier carrier = attributes.getCarrier();
            // Shows "-" when the carrier is null or its name is null; for example, a carrier with
            // no name gives "-". Otherwise the carrier name is shown.
            tvPhoneOperatorValue.setText((carrier != null ? carrier.getName() : null) == null ? "-" : attributes.getCarrier().getName());
        }
    }
}
