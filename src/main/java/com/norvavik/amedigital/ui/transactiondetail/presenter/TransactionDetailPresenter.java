/*
 * Fills the transaction detail screen of a TransactionDetailActivity for one transaction, using a
 * received-transfer layout for CREDIT operations and a sent-transfer layout for everything else.
 * render picks the branch, and each branch first sets a status header (processing, canceled,
 * received or sent) and then adjusts labels, containers and fee text from the transaction's first
 * split. Views are looked up through the activity's findCachedViewById each time they are needed,
 * and showCanceled calls back into the activity. Several steps write to the same views, so the
 * order of calls inside each branch decides what ends up on screen.
 */
package com.norvavik.amedigital.ui.transactiondetail.presenter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ext.TextViewUtilsKt;
import com.norvavik.amedigital.model.Split;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.TransactionRule;
import com.norvavik.amedigital.model.enums.CashType;
import com.norvavik.amedigital.model.enums.OperationType;
import com.norvavik.amedigital.model.enums.TransactionRuleTaxType;
import com.norvavik.amedigital.ui.transactiondetail.TransactionDetailActivity;
import com.norvavik.amedigital.util.CurrencyFormatter;
import com.norvavik.amedigital.util.DateUtils;
import com.norvavik.amedigital.util.FirebaseConfig;
import com.norvavik.amedigital.util.PercentFormatter;

/**
 * Holds the activity and transaction, each assigned once in the constructor; the transaction is
 * only read through getters, and all output goes to the activity's views.
 */
public final class TransactionDetailPresenter implements StatusRenderer {
    private final TransactionDetailActivity activity;
    private final Transaction transaction;

    /**
     * Only stores the references; no view is touched until render is called.
     */
    public TransactionDetailPresenter(TransactionDetailActivity activity, Transaction transaction) {
        this.activity = activity;
        this.transaction = transaction;
    }

    @Override
    public void render() {
        // Any operation type other than CREDIT, including null, takes the debit path.
        if (transaction.getOperationType() == OperationType.CREDIT) {
            bindCreditView();
        } else {
            bindDebitView();
        }

        // Runs after either branch, so the cash payment line is hidden for every transaction.
        TextView tvCashPayment = (TextView) activity.findCachedViewById(ResourceIds.tvCashPayment);
        tvCashPayment.setVisibility(View.GONE);
    }


    private void bindCreditView() {
        // Kept in a local because the card and non-card split branches below change its
        // visibility.
        TextView tvLabelSplits = (TextView) activity.findCachedViewById(ResourceIds.tvLabelSplits);
        tvLabelSplits.setText("Tarifa da transferência:");

        // A null status is treated like a settled one and shows the received header; HOLD and
        // AUTHORIZED both map to processing, and every status not listed falls through to
        // received.
        if (transaction.getStatus() != null) {
            switch (transaction.getStatus()) {
                case HOLD:
                    showProcessing();
                    break;

                case AUTHORIZED:
                    showProcessing();
                    break;

                case CANCELED:
                    showCanceled();
                    break;

                default:
                    showReceived();
                    break;
            }
        } else {
            showReceived();
        }

        TextView tvReceiverTypeLabel = (TextView) activity.findCachedViewById(ResourceIds.tvReceiverTypeLabel);
        tvReceiverTypeLabel.setText("Recebido de:");

        TextView tvReceiverType = (TextView) activity.findCachedViewById(ResourceIds.tvReceiverType);
        tvReceiverType.setText(transaction.getName());

        LinearLayout transferSplitContainer = (LinearLayout) activity.findCachedViewById(ResourceIds.containerTransferSplit);
        transferSplitContainer.setVisibility(View.VISIBLE);

        LinearLayout cashPaymentContainer = (LinearLayout) activity.findCachedViewById(ResourceIds.containerCashPayment);
        cashPaymentContainer.setVisibility(View.GONE);

        LinearLayout creditCardPaymentContainer = (LinearLayout) activity.findCachedViewById(ResourceIds.containerCreditCardPayment);
        creditCardPaymentContainer.setVisibility(View.GONE);

        LinearLayout cashBackPaymentContainer = (LinearLayout) activity.findCachedViewById(ResourceIds.containerCashBackPayment);
        cashBackPaymentContainer.setVisibility(View.GONE);

        // Only the first split is read; with no splits the fee row keeps its layout text while its
        // container stays visible.
        if (transaction.getSplits() != null && !transaction.getSplits().isEmpty()) {
            Split split = transaction.getSplits().get(0);
            String rate = formatTakeRate(split.getRule());

            // An empty rate means the rule was null or its unit was neither PERCENT nor CURRENCY,
            // so the string without a tax value is used and only the gross amount is formatted.
            if (rate.equals("")) {
                TextView tvTransferSplit = (TextView) activity.findCachedViewById(ResourceIds.tvTransferSplit);

                TextViewUtilsKt.setHtmlText(tvTransferSplit, activity.getString(R.string.details_transfer_rate_no_tax,
                        CurrencyFormatter.INSTANCE.formatCurrency(transaction.getSplits().get(0).getGrossAmountInCents())));
            } else {
                TextView tvTransferSplit = (TextView) activity.findCachedViewById(ResourceIds.tvTransferSplit);

                TextViewUtilsKt.setHtmlText(tvTransferSplit, activity.getString(R.string.details_transfer_rate_tax,
                        CurrencyFormatter.INSTANCE.formatCurrency(transaction.getSplits().get(0).getGrossAmountInCents()),
                        rate));
            }

            // For card payments the fee label, the split container and the cashback attention box
            // are made visible, and the fee text is written again from the same rule and gross
            // amount.
            if (split.getCashType() == CashType.CREDIT_CARD ||
                    split.getCashType() == CashType.CARD) {
                tvLabelSplits.setVisibility(View.VISIBLE);
                transferSplitContainer.setVisibility(View.VISIBLE);
                LinearLayout ll = (LinearLayout) activity.findCachedViewById(ResourceIds.containerAttentionCashback);
                ll.setVisibility(View.VISIBLE);

                rate = formatTakeRate(split.getRule());

                if (rate.equals("")) {
                    TextView tvTransferSplit = (TextView) activity.findCachedViewById(ResourceIds.tvTransferSplit);

                    TextViewUtilsKt.setHtmlText(tvTransferSplit, activity.getString(R.string.details_transfer_rate_no_tax,
                            CurrencyFormatter.INSTANCE.formatCurrency(transaction.getSplits().get(0).getGrossAmountInCents())));
                } else {
                    TextView tvTransferSplit = (TextView) activity.findCachedViewById(ResourceIds.tvTransferSplit);

                    TextViewUtilsKt.setHtmlText(tvTransferSplit, activity.getString(R.string.details_transfer_rate_tax,
                            CurrencyFormatter.INSTANCE.formatCurrency(transaction.getSplits().get(0).getGrossAmountInCents()),
                            rate));
                }
            } else {
                // hiding item of split
                tvLabelSplits.setVisibility(View.GONE);
                transferSplitContainer.setVisibility(View.GONE);

                LinearLayout ll = (LinearLayout) activity.findCachedViewById(ResourceIds.containerAttentionCashback);
                ll.setVisibility(View.GONE);

                // Zeroes only the top padding of the description container and, below, only the
                // bottom padding of the first-line container, keeping the other sides, while the
                // splits section is hidden.
                ll = (LinearLayout) activity.findCachedViewById(ResourceIds.containerDescription);
                ll.setPadding(
                        ll.getPaddingLeft(),
                        0,
                        ll.getPaddingRight(),
                        ll.getPaddingBottom());

                ll = (LinearLayout) activity.findCachedViewById(ResourceIds.containerFirstLine);
                ll.setPadding(
                        ll.getPaddingLeft(),
                        ll.getPaddingTop(),
                        ll.getPaddingRight(),
                        0);

                ll = (LinearLayout) activity.findCachedViewById(ResourceIds.containerSplits);
                ll.setVisibility(View.GONE);
            }
        }

        // Runs last on every credit path, so the cashback attention box ends hidden for received
        // transfers whatever the split's cash type.
        LinearLayout ll = (LinearLayout) activity.findCachedViewById(ResourceIds.containerAttentionCashback);
        ll.setVisibility(View.GONE);
    }

    /**
     * The status header is set first; if it was processing, the cashback text it wrote into the
     * first cashback line is replaced further down.
     */
    private void bindDebitView() {
        if (transaction.getStatus() != null) {
            switch (transaction.getStatus()) {
                case HOLD:
                    showProcessing();
                    break;

                case AUTHORIZED:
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

        TextView tvReceiverTypeLabel = (TextView) activity.findCachedViewById(ResourceIds.tvReceiverTypeLabel);
        tvReceiverTypeLabel.setText("Enviado para:");

        TextView tvReceiverType = (TextView) activity.findCachedViewById(ResourceIds.tvReceiverType);
        tvReceiverType.setText(transaction.getName());

        // The back-to-begin button is hidden for every sent transfer.
        Button btBackToBegin = (Button) activity.findCachedViewById(ResourceIds.btBackToBegin);
        btBackToBegin.setVisibility(View.GONE);

        TextView tvLabelSplits = (TextView) activity.findCachedViewById(ResourceIds.tvLabelSplits);
        tvLabelSplits.setText("Forma de pagamento utilizada:");

        // The attention box is shown by default with the notice that the receiver pays the fee,
        // and its second line is hidden; this also undoes the hiding done by showCanceled.
        LinearLayout ll = (LinearLayout) activity.findCachedViewById(ResourceIds.containerAttentionCashback);
        ll.setVisibility(View.VISIBLE);

        TextView cashbackAvailableIn1 = (TextView) activity.findCachedViewById(ResourceIds.tvCashbackAvailableIn1);
        cashbackAvailableIn1.setText("A tarifa da transação será cobrada do recebedor.");

        TextView cashbackAvailableIn2 = (TextView) activity.findCachedViewById(ResourceIds.tvCashbackAvailableIn2);
        cashbackAvailableIn2.setVisibility(View.GONE);

        // With no splits the box stays visible; with a split it stays visible only when the first
        // split's cash type is CREDIT_CARD or CARD.
        if (transaction.getSplits() != null && !transaction.getSplits().isEmpty()) {
            Split split = transaction.getSplits().get(0);

            if (split.getCashType() == CashType.CREDIT_CARD ||
                    split.getCashType() == CashType.CARD) {
                ll = (LinearLayout) activity.findCachedViewById(ResourceIds.containerAttentionCashback);
                ll.setVisibility(View.VISIBLE);
            } else {
                ll = (LinearLayout) activity.findCachedViewById(ResourceIds.containerAttentionCashback);
                ll.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides the attention box, sets the canceled header, styles the amount as canceled, then
     * notifies the activity through onTransactionCanceled.
     */
    private void showCanceled() {
        LinearLayout ll = (LinearLayout) activity.findCachedViewById(ResourceIds.containerAttentionCashback);
        ll.setVisibility(View.GONE);

        TextView tvDetailsTitle = (TextView) activity.findCachedViewById(ResourceIds.tvDetailsTitle);
        tvDetailsTitle.setText("Transferência cancelada:");

        TextView tvAmount = (TextView) activity.findCachedViewById(ResourceIds.tvAmount);

        TextViewUtilsKt.formatCancel(tvAmount);

        activity.onTransactionCanceled();
    }

    /**
     * Builds the processing header and the two cashback availability lines from remote config and
     * the transaction date.
     */
    private void showProcessing() {
        TextView tvDetailsTitle = (TextView) activity.findCachedViewById(ResourceIds.tvDetailsTitle);
        tvDetailsTitle.setText("Transferência em processamento:");

        TextView tvAmount = (TextView) activity.findCachedViewById(ResourceIds.tvAmount);

        TextViewUtilsKt.formatHold(tvAmount);

        // The "cashback_due_date" config value is used both as display text and as a day count, so
        // it must parse as an integer or Integer.parseInt throws NumberFormatException.
        String cashBackDueDate = FirebaseConfig.Companion.getInstance().getString("cashback_due_date");

        TextView cashbackAvailableIn1 = (TextView) activity.findCachedViewById(ResourceIds.tvCashbackAvailableIn1);
        cashbackAvailableIn1.setText(activity.getString(R.string.cashback_available_in1, cashBackDueDate));

        TextView cashbackAvailableIn2 = (TextView) activity.findCachedViewById(ResourceIds.tvCashbackAvailableIn2);
        // The transaction date is required here; a null date ends rendering with a
        // NullPointerException before the second line is set.
        String date = transaction.getDate();
        if (date == null) {
            throw new NullPointerException();
        }
        // The formatted transaction date is shifted by the configured number of days; for example
        // a config value of "30" passes 30 to addDays.
        TextViewUtilsKt.setHtmlText(cashbackAvailableIn2, activity.getString(R.string.cashback_available_in2, DateUtils.INSTANCE.addDays(
                DateUtils.INSTANCE.formatDate(date),
                Integer.parseInt(cashBackDueDate))));
    }

    /**
     * Used for credits whose status is null or not HOLD, AUTHORIZED or CANCELED; sets the received
     * header and positive amount styling.
     */
    private void showReceived() {
        TextView tvDetailsTitle = (TextView) activity.findCachedViewById(ResourceIds.tvDetailsTitle);
        tvDetailsTitle.setText("Transferência recebida:");

        TextView tvAmount = (TextView) activity.findCachedViewById(ResourceIds.tvAmount);

        TextViewUtilsKt.formatPositive(tvAmount);
    }

    /**
     * Used for debits whose status is null or not HOLD, AUTHORIZED or CANCELED; besides the
     * negative amount styling, it is the only place here that makes the share button visible.
     */
    private void showSent() {
        TextView tvDetailsTitle = (TextView) activity.findCachedViewById(ResourceIds.tvDetailsTitle);
        tvDetailsTitle.setText("Transferência enviada:");

        TextView tvAmount = (TextView) activity.findCachedViewById(ResourceIds.tvAmount);

        TextViewUtilsKt.formatNegative(tvAmount);

        Button btShareTransaction = (Button) activity.findCachedViewById(ResourceIds.btShareTransaction);
        btShareTransaction.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the take rate formatted by its unit: PERCENT goes through PercentFormatter, CURRENCY
     * through CurrencyFormatter, and a null rule or any other unit yields an empty string, which
     * callers check to choose the fee text without a tax value.
     */
    private String formatTakeRate(TransactionRule rule) {
        if (rule != null && rule.getTakeRateUnit() == TransactionRuleTaxType.PERCENT) {
            return PercentFormatter.instance.format(rule.getTakeRate());
        } else if (rule != null && rule.getTakeRateUnit() == TransactionRuleTaxType.CURRENCY) {
            return CurrencyFormatter.INSTANCE.formatCurrency(rule.getTakeRate());
        } else {
            return "";
        }
    }
}
