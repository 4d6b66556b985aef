/*
 * Shows a receipt fetched by transaction id. onCreate connects the transaction LiveData to
 * transactionObserver and starts the first load, and the retry button repeats the same load with
 * the same extra. showState keeps the three areas exclusive: loading shows only the progress bar,
 * error shows only the error area, and anything else shows only the receipt.
 */
package com.norvavik.amedigital.ui.paymentreceipt;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity;
import com.norvavik.amedigital.ui.transactiondetail.TransactionDetailViewModel;
import com.norvavik.amedigital.ui.utils.Resource;
import com.norvavik.amedigital.util.CurrencyFormatter;
import com.norvavik.amedigital.util.DateUtils;

/**
 * The receipt of one transaction (extra KEY_TRANSACTION_ID), loaded through the transaction
 * detail's view model: value, date, description and code. "Voltar ao início" answers RESULT_OK,
 * which sends the caller (request code 1000) home; back answers RESULT_CANCELED and keeps it.
 */
public final class PaymentReceiptActivity extends SessionBaseActivity {

    private TransactionDetailViewModel viewModel;

    /**
     * A null resource or a null status is ignored and the current state stays on screen. Every
     * status other than LOADING and SUCCESS counts as an error, so it shows the retry area.
     */
    private final Observer<Resource<Transaction>> transactionObserver = resource -> {
        if (resource == null || resource.getStatus() == null) {
            return;
        }
        switch (resource.getStatus()) {
            case LOADING:
                showState(true, false);
                break;
            case SUCCESS:
                showTransaction(resource.getData());
                break;
            default:
                showState(false, true);
                break;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_receipt);
        viewModel = ViewModelProviders.of(this, getViewModelFactory()).get(TransactionDetailViewModel.class);
        viewModel.getTransactionLiveData().observe(this, transactionObserver);
        findViewById(R.id.btReceiptGoHome).setOnClickListener(view -> {
            setResult(RESULT_OK);
            finish();
        });
        findViewById(R.id.btReceiptRetry).setOnClickListener(view -> loadReceipt());
        loadReceipt();
    }

    private void loadReceipt() {
        // The id is read from the intent on every call, and a missing extra reaches the view model
        // as null.
        viewModel.loadStatementDetail(getIntent().getStringExtra("KEY_TRANSACTION_ID"));
    }

    /**
     * Example: showState(false, false) hides the progress bar and the error area and shows the
     * receipt, while showState(true, false) shows only the progress bar.
     */
    private void showState(boolean loading, boolean error) {
        findViewById(R.id.pbReceipt).setVisibility(loading ? View.VISIBLE : View.GONE);
        findViewById(R.id.containerReceiptError).setVisibility(error ? View.VISIBLE : View.GONE);
        findViewById(R.id.containerReceipt).setVisibility(loading || error ? View.GONE : View.VISIBLE);
    }

    private void showTransaction(Transaction transaction) {
        // A success without data is treated as an error, so the user is offered the retry button.
        if (transaction == null) {
            showState(false, true);
            return;
        }
        // The receipt area is shown first. The amount then goes through CurrencyFormatter, the
        // date through DateUtils, and the id is placed into the payment_receipt_code string.
        showState(false, false);
        ((TextView) findViewById(R.id.tvReceiptTitle)).setText(transaction.getTitle());
        ((TextView) findViewById(R.id.tvReceiptValue)).setText(CurrencyFormatter.formatCurrency(transaction.getAmount()));
        ((TextView) findViewById(R.id.tvReceiptDate)).setText(DateUtils.INSTANCE.formatDateTime(transaction.getDate()));
        ((TextView) findViewById(R.id.tvReceiptDescription)).setText(transaction.getDescription());
        ((TextView) findViewById(R.id.tvReceiptCode)).setText(getString(R.string.payment_receipt_code, transaction.getId()));
    }
}
