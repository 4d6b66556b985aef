/*
 * Turns the outcome of a transfer request into view model state: the transaction, a ResponseStatus
 * the screen reacts to, and the processing flag, which every path sets back to false.
 */
package com.norvavik.amedigital.ui.pay.transfer;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.ResponseStatus;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.enums.TransactionStatus;
import com.norvavik.amedigital.util.ErrorMapper;

public final class TransactionResultCallback extends ResultObserver<Transaction> {

  final TransferViewModel viewModel;

  @Override
  public void onFailure(Throwable e) {
    // On failure the stored transaction is cleared, and the throwable is mapped to the app's error
    // type so its localized message can be reported.
    this.viewModel.getTransactionState().setValue((Transaction)null);
    this.viewModel.getProcessingState().setValue(false);
    Throwable error = ErrorMapper.instance.toAmeException(e);
    this.viewModel.getResponseStatusState().setValue(new ResponseStatus(false, error.getLocalizedMessage()));
  }

  @Override
  public void onSuccess(Transaction transaction) {
    // A null transaction or a DENIED status becomes a refusal with a fixed title and message; any
    // other status publishes the transaction before reporting success, then reloads balances.
    if (transaction != null && transaction.getStatus() != TransactionStatus.DENIED) {
      this.viewModel.getTransactionState().setValue(transaction);
      this.viewModel.getResponseStatusState().setValue(new ResponseStatus(true, ""));
      this.viewModel.loadBalances();
    } else {
      this.viewModel
          .getResponseStatusState()
          .setValue(new ResponseStatus(false, "Transação negada",
              "Não foi possível processar sua requisição. Por favor, verifique os dados de pagamento e tente novamente.",
              null));
    }

    this.viewModel.getProcessingState().setValue(false);
  }

  TransactionResultCallback(TransferViewModel viewModel) {
    this.viewModel = viewModel;
  }
}
