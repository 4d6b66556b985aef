/*
 * Renders a transaction on the detail screen. The constructor stores the activity and the
 * transaction. render(), the one public method, picks a private show method from the operation
 * type (CREDIT or any other) and the status, then writes the counterpart label, name and date
 * title. Each show method finds views through the activity's cached lookup and only sets text,
 * formatting and visibility, keeping no state of its own. The pending and received CREDIT cases
 * also run checkReverseOption, which compares a remote-config day limit with the TrueTime clock to
 * decide whether the reverse-payment button appears.
 */
package com.norvavik.amedigital.ui.transactiondetail.presenter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.enums.OperationType;
import com.norvavik.amedigital.model.enums.TransactionStatus;
import com.norvavik.amedigital.ui.transactiondetail.TransactionDetailActivity;

public final class ReceiverTransactionPresenter implements StatusRenderer {

    public ReceiverTransactionPresenter(TransactionDetailActivity activity, Transaction transaction) {
        this.activity = activity;
        this.transaction = transaction;
    }

    /**
     * Both references are read on every render, so render() needs a non-null transaction: its
     * first getter call would throw otherwise.
     */
    private final TransactionDetailActivity activity;
    private final Transaction transaction;

    /**
     * Shows the reverse-payment button and the end-of-page warning container, and fills the second
     * warning line with the seller reverse warning string. checkReverseOption is the only caller.
     */
    private void showReversePaymentWarning() {
        Button button = (Button) activity.findCachedViewById(ResourceIds.btReversePayment);
        button.setVisibility(View.VISIBLE);
        LinearLayout linearLayout = (LinearLayout) activity.findCachedViewById(ResourceIds.containerWarningEndPage);
        linearLayout.setVisibility(View.VISIBLE);
        TextView textView2 = (TextView) activity.findCachedViewById(ResourceIds.tvSecondWarningEndPageMessage);
        textView2.setText(activity.getString(R.string.reverve_seller_warning));
    }


    /**
     * Handles non-CREDIT transactions that are CANCELED or REFUNDED. It applies the cancel
     * formatting to all four amount views, then calls onTransactionCanceled on the activity.
     * Unlike showCanceledSale, it leaves the details title untouched.
     */
    private void showCanceledCredit() {
        TextView tvAmount = (TextView) activity.findCachedViewById(ResourceIds.tvAmount);
        com.norvavik.amedigital.ext.TextViewUtilsKt.formatCancel(tvAmount);
        TextView tvCashback = (TextView) activity.findCachedViewById(ResourceIds.tvCashback);
        com.norvavik.amedigital.ext.TextViewUtilsKt.formatCancel(tvCashback);
        TextView tvCashPayment = (TextView) activity.findCachedViewById(ResourceIds.tvCashPayment);
        com.norvavik.amedigital.ext.TextViewUtilsKt.formatCancel(tvCashPayment);
        TextView tvInstallmentsSplitValue = (TextView) activity.findCachedViewById(ResourceIds.tvInstallmentsSplitValue);
        com.norvavik.amedigital.ext.TextViewUtilsKt.formatCancel(tvInstallmentsSplitValue);
        activity.onTransactionCanceled();
    }

    /**
     * CREDIT counterpart of showCanceledCredit, with the same four amount views and the same
     * activity callback. It also sets the "Venda cancelada:" title, which is written after
     * onTransactionCanceled returns.
     */
    private void showCanceledSale() {
        TextView tvAmount = (TextView) activity.findCachedViewById(ResourceIds.tvAmount);
        com.norvavik.amedigital.ext.TextViewUtilsKt.formatCancel(tvAmount);
        TextView tvCashback = (TextView) activity.findCachedViewById(ResourceIds.tvCashback);
        com.norvavik.amedigital.ext.TextViewUtilsKt.formatCancel(tvCashback);
        TextView tvCashPayment = (TextView) activity.findCachedViewById(ResourceIds.tvCashPayment);
        com.norvavik.amedigital.ext.TextViewUtilsKt.formatCancel(tvCashPayment);
        TextView tvInstallmentsSplitValue = (TextView) activity.findCachedViewById(ResourceIds.tvInstallmentsSplitValue);
        com.norvavik.amedigital.ext.TextViewUtilsKt.formatCancel(tvInstallmentsSplitValue);
        activity.onTransactionCanceled();
        TextView textView = (TextView) activity.findCachedViewById(ResourceIds.tvDetailsTitle);
        textView.setText("Venda cancelada:");
    }

    /**
     * Handles non-CREDIT transactions that are HOLD or AUTHORIZED. It applies the held formatting
     * to the amount and the cashback, hides the cashback attention container and fills both
     * cashback-availability lines.
     */
    private void showProcessingCashback() {
        TextView tvAmount = (TextView) activity.findCachedViewById(ResourceIds.tvAmount);
        com.norvavik.amedigital.ext.TextViewUtilsKt.formatHold(tvAmount);
        TextView tvCashback = (TextView) activity.findCachedViewById(ResourceIds.tvCashback);
        com.norvavik.amedigital.ext.TextViewUtilsKt.formatHold(tvCashback);
        LinearLayout linearLayout = (LinearLayout) activity.findCachedViewById(ResourceIds.containerAttentionCashback);
        linearLayout.setVisibility(View.GONE);
        TextView textView = (TextView) activity.findCachedViewById(ResourceIds.tvDetailsTitle);
        textView.setText("Compra em processamento:");
        // The remote-config value cashback_due_date is used twice: as text in the first line, and
        // through Integer.parseInt as a day count in the second. It must therefore be a decimal
        // integer string, or parseInt throws NumberFormatException. With "30", the first line
        // receives "30" and the second receives the toBrDate transaction date plus 30 days.
        String cashBackDueDate = com.norvavik.amedigital.util.FirebaseConfig.Companion.getInstance().getString("cashback_due_date");
        TextView textView2 = (TextView) activity.findCachedViewById(ResourceIds.tvCashbackAvailableIn1);
        textView2.setText(activity.getString(R.string.cashback_available_in1, cashBackDueDate));
        TextView textView3 = (TextView) activity.findCachedViewById(ResourceIds.tvCashbackAvailableIn2);
        com.norvavik.amedigital.ext.TextViewUtilsKt.setHtmlText(textView3, (String) activity.getString(R.string.cashback_available_in2, new Object[]{com.norvavik.amedigital.util.DateUtils.INSTANCE.addDays(com.norvavik.amedigital.util.DateUtils.INSTANCE.toBrDate(transaction.getDate()), Integer.parseInt(cashBackDueDate))}));
    }

    /**
     * Handles CREDIT transactions that are HOLD or AUTHORIZED. The view work matches
     * showProcessingCashback except for the title text, and the method ends by checking whether to
     * offer the reverse option.
     */
    private void showAuthorizedSale() {
        TextView tvAmount = (TextView) activity.findCachedViewById(ResourceIds.tvAmount);
        com.norvavik.amedigital.ext.TextViewUtilsKt.formatHold(tvAmount);
        TextView tvCashback = (TextView) activity.findCachedViewById(ResourceIds.tvCashback);
        com.norvavik.amedigital.ext.TextViewUtilsKt.formatHold(tvCashback);
        LinearLayout linearLayout = (LinearLayout) activity.findCachedViewById(ResourceIds.containerAttentionCashback);
        linearLayout.setVisibility(View.GONE);
        // The same parsing rule as in showProcessingCashback applies: cashback_due_date must parse
        // as an int.
        String cashBackDueDate = com.norvavik.amedigital.util.FirebaseConfig.Companion.getInstance().getString("cashback_due_date");
        TextView textView = (TextView) activity.findCachedViewById(ResourceIds.tvCashbackAvailableIn1);
        textView.setText(activity.getString(R.string.cashback_available_in1, cashBackDueDate));
        TextView textView2 = (TextView) activity.findCachedViewById(ResourceIds.tvCashbackAvailableIn2);
        com.norvavik.amedigital.ext.TextViewUtilsKt.setHtmlText(textView2, (String) activity.getString(R.string.cashback_available_in2, new Object[]{com.norvavik.amedigital.util.DateUtils.INSTANCE.addDays(com.norvavik.amedigital.util.DateUtils.INSTANCE.toBrDate(transaction.getDate()), Integer.parseInt(cashBackDueDate))}));
        TextView textView3 = (TextView) activity.findCachedViewById(ResourceIds.tvDetailsTitle);
        textView3.setText("Venda em processamento:");
        checkReverseOption();
    }

    /**
     * Default non-CREDIT case, which a null status also reaches. The amount gets the negative
     * formatting, the cashback gets the positive formatting, and the checkout warning container is
     * hidden.
     */
    private void showApprovedPurchase() {
        TextView tvAmount = (TextView) activity.findCachedViewById(ResourceIds.tvAmount);
        com.norvavik.amedigital.ext.TextViewUtilsKt.formatNegative(tvAmount);
        TextView tvCashback = (TextView) activity.findCachedViewById(ResourceIds.tvCashback);
        com.norvavik.amedigital.ext.TextViewUtilsKt.formatPositive(tvCashback);
        TextView detailsTitle = (TextView) activity.findCachedViewById(ResourceIds.tvDetailsTitle);
        detailsTitle.setText("Compra aprovada:");
        LinearLayout linearLayout = (LinearLayout) activity.findCachedViewById(ResourceIds.containerCheckoutWarning);
        linearLayout.setVisibility(View.GONE);
    }

    /**
     * Default CREDIT case, which a null status also reaches. Both the amount and the cashback get
     * the positive formatting, and then the reverse check runs.
     */
    private void showReceivedSale() {
        TextView tvAmount = (TextView) activity.findCachedViewById(ResourceIds.tvAmount);
        com.norvavik.amedigital.ext.TextViewUtilsKt.formatPositive(tvAmount);
        TextView tvCashback = (TextView) activity.findCachedViewById(ResourceIds.tvCashback);
        com.norvavik.amedigital.ext.TextViewUtilsKt.formatPositive(tvCashback);
        TextView textView = (TextView) activity.findCachedViewById(ResourceIds.tvDetailsTitle);
        textView.setText("Venda recebida:");
        checkReverseOption();
    }

    /**
     * Offers the reverse button while the day gap from daysBetween does not exceed
     * seller_reverse_option_days. The limit is inclusive: with a limit of 7, a gap of 7 still
     * shows the button and a gap of 8 does not.
     */
    private void checkReverseOption() {
        long daysBetween;
        // The reverse option is offered while the transaction is within the configured number of days
        long sellerReverseDays = com.norvavik.amedigital.util.FirebaseConfig.Companion.getInstance()
                .getLong("seller_reverse_option_days");
        java.util.Calendar currentDate = java.util.Calendar.getInstance();
        // "Now" is taken from TrueTime rather than from the device clock setting.
        currentDate.setTime(com.instacart.library.truetime.TrueTime.now());
        java.util.Calendar transactionDate = com.norvavik.amedigital.util.DateUtils.INSTANCE.toCalendar(transaction.getDate());
        daysBetween = com.norvavik.amedigital.util.DateUtils.INSTANCE.daysBetween(currentDate, transactionDate);
        if (sellerReverseDays >= daysBetween) {
            showReversePaymentWarning();
        }
    }

    @Override
    public void render() {
        // The cashback divider is made visible before any branching, so every operation type and
        // status shows it.
        RelativeLayout relativeLayout = (RelativeLayout) activity.findCachedViewById(ResourceIds.dividerCashBack);
        relativeLayout.setVisibility(View.VISIBLE);
        // Only OperationType.CREDIT takes this branch. Every other type, including a null type,
        // goes to the else branch.
        if (transaction.getOperationType() == OperationType.CREDIT) {
            TransactionStatus status = transaction.getStatus();
            // A null status is handled separately because a switch on a null enum throws
            // NullPointerException. It gets the same result as the default case.
            if (status != null) {
                switch (status) {
                    case HOLD:
                        showAuthorizedSale();
                        break;
                    case AUTHORIZED:
                        showAuthorizedSale();
                        break;
                    case CANCELED:
                        showCanceledSale();
                        break;
                    case REFUNDED:
                        showCanceledSale();
                        break;
                    default:
                        showReceivedSale();
                }
            } else {
                showReceivedSale();
            }

            // These three views are written after the status method, whatever the status was.
            TextView textView = (TextView) activity.findCachedViewById(ResourceIds.tvReceiverTypeLabel);
            textView.setText("Recebeu de:");
            TextView tvReceiverType = (TextView) activity.findCachedViewById(ResourceIds.tvReceiverType);
            tvReceiverType.setText(transaction.getName());
            TextView textView2 = (TextView) activity.findCachedViewById(ResourceIds.tvDateTitle);
            textView2.setText("Data:");
        } else {
            // Non-CREDIT routing mirrors the CREDIT routing. HOLD and AUTHORIZED share a method,
            // CANCELED and REFUNDED share one, and every other status, including null, takes the
            // default.
            TransactionStatus status = transaction.getStatus();
            if (status != null) {
                switch (status) {
                    case HOLD:
                        showProcessingCashback();
                        break;
                    case AUTHORIZED:
                        showProcessingCashback();
                        break;
                    case CANCELED:
                        showCanceledCredit();
                        break;
                    case REFUNDED:
                        showCanceledCredit();
                        break;
                    default:
                        showApprovedPurchase();
                }
            } else {
                showApprovedPurchase();
            }
            TextView textView = (TextView) activity.findCachedViewById(ResourceIds.tvReceiverTypeLabel);
            textView.setText("Loja:");
            TextView tvReceiverType = (TextView) activity.findCachedViewById(ResourceIds.tvReceiverType);
            tvReceiverType.setText(transaction.getName());
            TextView textView2 = (TextView) activity.findCachedViewById(ResourceIds.tvDateTitle);
            textView2.setText("Data da compra:");
        }
    }
}
