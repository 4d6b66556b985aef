/*
 * Maps the transfer use case's outcome onto the ViewModel's streams. A failure clears the
 * transaction, lowers the loading flag and posts a failed ResponseStatus carrying the message of
 * the error after ErrorMapper converts it. A success with a non-denied transaction publishes it
 * with a positive status. A null or denied transaction gives a failed status with a fixed title
 * and message.
 */
package com.norvavik.amedigital.ui.cashin;

import androidx.lifecycle.MutableLiveData;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.ResponseStatus;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.enums.TransactionStatus;
import com.norvavik.amedigital.util.ErrorMapper;

public final class TransactionCallback extends ResultObserver<Transaction> {

    TransactionCallback(CashInViewModel viewModel) {
        this.viewModel = viewModel;
    }

    final CashInViewModel viewModel;

    @Override
    public void onFailure(Throwable error) {
        viewModel.getTransactionLiveData().setValue((Transaction) null);
        // Loading is lowered before the status is posted, so loading observers update before the
        // status observers react.
        viewModel.getLoadingLiveData().setValue(false);
        Throwable throwable = ErrorMapper.instance.toAmeException(error);
        MutableLiveData<ResponseStatus> responseStatus = viewModel.getResponseStatusLiveData();
        String message = throwable.getLocalizedMessage();
        responseStatus.setValue(new ResponseStatus(false, message));
    }

    @Override
    public void onSuccess(Transaction transaction) {
        // A null transaction is treated like a denied one. Both take the else branch and leave the
        // transaction LiveData as it was.
        if (transaction != null && transaction.getStatus() != TransactionStatus.DENIED) {
            viewModel.getTransactionLiveData().setValue(transaction);
            viewModel.getResponseStatusLiveData().setValue(new ResponseStatus(true, ""));
        } else {
            viewModel.getResponseStatusLiveData().setValue(new ResponseStatus(false, "Transação negada",
                    "Não foi possível processar sua requisição. Por favor, verifique os dados de pagamento e tente novamente.",
                    null));
        }

        // Runs after either branch, so every success callback ends the loading state.
        viewModel.getLoadingLiveData().setValue(false);
    }

}
