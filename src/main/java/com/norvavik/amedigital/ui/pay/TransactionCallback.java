/*
 * Turns the payment transaction result into a ResponseStatus on the view model's pay result and
 * clears the QR code loading flag on every path. A failure or a DENIED transaction yields a failed
 * status with explanatory text. Any other outcome, including a null transaction, yields success
 * with the transaction id as the message.
 */
package com.norvavik.amedigital.ui.pay;

import androidx.lifecycle.MutableLiveData;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.AmeException;
import com.norvavik.amedigital.model.ResponseStatus;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.enums.TransactionStatus;
import com.norvavik.amedigital.util.ErrorMapper;

public final class TransactionCallback extends ResultObserver<Transaction> {
    final PayViewModel viewModel;

    TransactionCallback(PayViewModel payViewModel) {
        this.viewModel = payViewModel;
    }

    @Override
    public void onFailure(Throwable th) {
        AmeException ameException = ErrorMapper.instance.toAmeException(th);
        // The failed status carries an empty second argument, the localized message, and, as its
        // fourth argument, the AmeException's error code, which lets observers tell error kinds
        // apart.
        this.viewModel.getPayResult().setValue(new ResponseStatus(false, "", ameException.getLocalizedMessage(), ameException.getError()));
        this.viewModel.getQrCodeLoading().setValue(false);
    }

    @Override
    public void onSuccess(Transaction transaction) {
        String str = null;
        // A null transaction is not treated as denied; it is reported as success with a null id.
        if ((transaction != null ? transaction.getStatus() : null) == TransactionStatus.DENIED) {
            // A denied transaction gets fixed Portuguese title and body texts and a null error
            // code.
            this.viewModel.getPayResult().setValue(new ResponseStatus(false, "Transação negada", "Não foi possível processar sua requisição. Por favor, verifique os dados de pagamento e tente novamente.", null));
        } else {
            MutableLiveData<ResponseStatus> payResult = this.viewModel.getPayResult();
            if (transaction != null) {
                str = transaction.getId();
            }
            payResult.setValue(new ResponseStatus(true, str));
        }
        this.viewModel.getQrCodeLoading().setValue(false);
    }
}
