/*
 * Fills the shared transaction detail screen for a loan. render calls showLoanStatus, which first
 * runs one of three status views (processing, canceled or received) to set the title and amount
 * styling. It then sets the loan labels, hides the blocks the loan view does not use and shows the
 * installment block. render finally hides the cash payment text. Every view is fetched by id from
 * the held activity, so render must run after that activity has its layout.
 */
package com.norvavik.amedigital.ui.transactiondetail.presenter;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ext.TextViewUtilsKt;
import com.norvavik.amedigital.model.Attributes;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.enums.TransactionStatus;
import com.norvavik.amedigital.ui.transactiondetail.TransactionDetailActivity;
import com.norvavik.amedigital.util.CurrencyFormatter;
import com.norvavik.amedigital.util.DateUtils;
import com.norvavik.amedigital.util.FirebaseConfig;

import kotlin.jvm.internal.Intrinsics;

public final class LoanDetailBinder implements StatusRenderer {

    /**
     * Both references are set once; each show method reads views from this activity and values
     * from this transaction at the moment it runs.
     */
    private final TransactionDetailActivity activity;
    private final Transaction transaction;

    public LoanDetailBinder(TransactionDetailActivity activity,
                            Transaction transaction) {
        this.activity = activity;
        this.transaction = transaction;
    }

    /**
     * The status branch runs first so the title and amount styling are in place, then the layout
     * changes shared by every loan status follow.
     */
    private void showLoanStatus() {
        TransactionStatus status = transaction.getStatus();
        if (status != null) {
            // AUTHORIZED and HOLD both count as processing and CANCELED gets the canceled view.
            // Every other status falls to received, and a null status is treated as received too.
            switch (status) {
                case AUTHORIZED:
                    showProcessingLoan();
                    break;
                case HOLD:
                    showProcessingLoan();
                    break;
                case CANCELED:
                    showCanceledLoan();
                    break;
                default:
                    showReceivedLoan();
                    break;
            }
        } else {
            showReceivedLoan();
        }

        TextView tvReceiverTypeLabel = (TextView) activity._$_findCachedViewById(R.id.tvReceiverTypeLabel);
        tvReceiverTypeLabel.setText("Favorecido:");
        TextView tvReceiverType = (TextView) activity._$_findCachedViewById(R.id.tvReceiverType);
        tvReceiverType.setText(transaction.getName());

        // Hides the receiver, split, description, payment and cashback blocks; the loan figures
        // appear in containerLoan, which is made visible below.
        LinearLayout containerReceiver = (LinearLayout) activity._$_findCachedViewById(R.id.containerReceiver);
        containerReceiver.setVisibility(View.GONE);

        TextView tvDateTitle = (TextView) activity._$_findCachedViewById(R.id.tvDateTitle);
        tvDateTitle.setText("Data do empréstimo:");

        LinearLayout containerTransferSplit = (LinearLayout) activity._$_findCachedViewById(R.id.containerTransferSplit);
        containerTransferSplit.setVisibility(View.GONE);

        TextView tvLabelSplits = (TextView) activity._$_findCachedViewById(R.id.tvLabelSplits);
        tvLabelSplits.setVisibility(View.GONE);

        LinearLayout containerDescription = (LinearLayout) activity._$_findCachedViewById(R.id.containerDescription);
        containerDescription.setVisibility(View.GONE);

        LinearLayout containerCashPayment = (LinearLayout) activity._$_findCachedViewById(R.id.containerCashPayment);
        containerCashPayment.setVisibility(View.GONE);

        LinearLayout containerCreditCardPayment = (LinearLayout) activity._$_findCachedViewById(R.id.containerCreditCardPayment);
        containerCreditCardPayment.setVisibility(View.GONE);

        LinearLayout containerCashBackPayment = (LinearLayout) activity._$_findCachedViewById(R.id.containerCashBackPayment);
        containerCashBackPayment.setVisibility(View.GONE);

        LinearLayout containerAttentionCashback = (LinearLayout) activity._$_findCachedViewById(R.id.containerAttentionCashback);
        containerAttentionCashback.setVisibility(View.GONE);

        LinearLayout containerLoan = (LinearLayout) activity._$_findCachedViewById(R.id.containerLoan);
        containerLoan.setVisibility(View.VISIBLE);

        TextView tvLoanInstallmentValues = (TextView) activity._$_findCachedViewById(R.id.tvLoanInstallmentValues);
        Attributes attributes = transaction.getAttributes();
        // Builds the installment line from the attributes. For example, 12 installments gives "12X
        // de " followed by the installment value formatted by CurrencyFormatter.
        tvLoanInstallmentValues.setText((attributes != null ? attributes.getNumberOfInstallments() : null) + "X de "
            + CurrencyFormatter.INSTANCE.formatCurrency(attributes != null ? attributes.getInstallmentValue() : null));

        TextView tvLoanInstallmentTax = (TextView) activity._$_findCachedViewById(R.id.tvLoanInstallmentTax);
        // The monthly rate is appended in its plain string form, so a rate of 2.5 shows as "Juros
        // de 2.5% a.m.".
        tvLoanInstallmentTax.setText("Juros de " + (attributes != null ? attributes.getMonthlyInterestRate() : null)
            + "% a.m.");
    }

    /**
     * Canceled view: the amount is styled by formatCancel and then the activity is notified.
     */
    private void showCanceledLoan() {
        LinearLayout containerAttentionCashback = (LinearLayout) activity._$_findCachedViewById(R.id.containerAttentionCashback);
        containerAttentionCashback.setVisibility(View.GONE);

        TextView tvDetailsTitle = (TextView) activity._$_findCachedViewById(R.id.tvDetailsTitle);
        tvDetailsTitle.setText("Empréstimo cancelado:");

        TextView tvAmount = (TextView) activity._$_findCachedViewById(R.id.tvAmount);
        TextViewUtilsKt.formatCancel(tvAmount);

        // Only the canceled path calls onTransactionCanceled.
        activity.onTransactionCanceled();
    }

    private void showProcessingLoan() {
        TextView tvDetailsTitle = (TextView) activity._$_findCachedViewById(R.id.tvDetailsTitle);
        tvDetailsTitle.setText("Empréstimo em processamento:");

        TextView tvAmount = (TextView) activity._$_findCachedViewById(R.id.tvAmount);
        TextViewUtilsKt.formatHold(tvAmount);

        // The remote config value cashback_due_date is used twice: as the argument of the first
        // message and, parsed as an int, as a day count. Integer.parseInt throws
        // NumberFormatException if it is not a whole number.
        String cashBackDueDate = FirebaseConfig.instance.getFirebaseRemoteConfig().getString("cashback_due_date");

        TextView tvCashbackAvailableIn1 = (TextView) activity._$_findCachedViewById(R.id.tvCashbackAvailableIn1);
        tvCashbackAvailableIn1.setText(activity.getString(R.string.cashback_available_in1, cashBackDueDate));

        TextView tvCashbackAvailableIn2 = (TextView) activity._$_findCachedViewById(R.id.tvCashbackAvailableIn2);
        Activity hostActivity = activity;

        Object[] args = new Object[1];
        DateUtils dateUtils = DateUtils.INSTANCE;
        String date = transaction.getDate();
        // A missing transaction date throws NullPointerException here, after the first message is
        // set but before the second one.
        if (date == null) {
            Intrinsics.throwNpe();
        }
        String brDate = dateUtils.toBrDate(date);
        // Converts the transaction date with toBrDate and adds the due-date day count. For
        // example, a remote value of "30" gives the converted date plus 30 days as returned by
        // addDays.
        args[0] = dateUtils.addDays(brDate,
            Integer.parseInt(cashBackDueDate));

        TextViewUtilsKt.setHtmlText(tvCashbackAvailableIn2,
            hostActivity.getString(R.string.cashback_available_in2, args));
    }

    /**
     * Received is the default view: positive amount styling plus the end-of-page warning, which
     * shows the monthly due day from the attributes.
     */
    private void showReceivedLoan() {
        TextView tvDetailsTitle = (TextView) activity._$_findCachedViewById(R.id.tvDetailsTitle);
        tvDetailsTitle.setText("Empréstimo recebido:");

        TextView tvAmount = (TextView) activity._$_findCachedViewById(R.id.tvAmount);
        TextViewUtilsKt.formatPositive(tvAmount);

        LinearLayout containerWarningEndPage = (LinearLayout) activity._$_findCachedViewById(R.id.containerWarningEndPage);
        containerWarningEndPage.setVisibility(View.VISIBLE);

        TextView tvSecondWarningEndPageMessage = (TextView) activity._$_findCachedViewById(R.id.tvSecondWarningEndPageMessage);
        Attributes attributes = transaction.getAttributes();
        tvSecondWarningEndPageMessage.setText("Dia " + (attributes != null ? attributes.getInstallmentsDueDay() : null) + " de cada mês");
    }

    @Override
    public void render() {
        // render is the single entry point. It runs showLoanStatus and then hides the cash payment
        // text, which showLoanStatus leaves alone.
        showLoanStatus();

        TextView tvCashPayment = (TextView) activity._$_findCachedViewById(R.id.tvCashPayment);
        tvCashPayment.setVisibility(View.GONE);
    }
}
