/*
 * Turns the payment use case's result into a Resource on paymentResult. A response whose status is
 * DENIED is published as an error carrying a fixed Portuguese message that asks the user to check
 * the payment data and retry, so the screen handles a refusal like a failed call. Any other
 * status, a null status or a null response is published as success.
 */
package com.norvavik.amedigital.ui.egift.pay;

import androidx.lifecycle.MutableLiveData;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.enums.TransactionStatus;
import com.norvavik.amedigital.model.response.EgiftPaymentResponse;
import com.norvavik.amedigital.ui.utils.Resource;

public final class PaymentCallback extends ResultObserver<EgiftPaymentResponse> {
    final PayEgiftViewModel viewModel;

    @Override
    public void onFailure(Throwable th) {
        // Failures of the request itself pass the original throwable through unchanged.
        this.viewModel.getPaymentResult().setValue(Resource.factory.error(th));
    }

    @Override
    public void onSuccess(EgiftPaymentResponse egiftPaymentResponse) {
        MutableLiveData<Resource<EgiftPaymentResponse>> paymentResult;
        Resource.Factory factory;
        Resource<EgiftPaymentResponse> result;
        // A null response yields a null status, which is not DENIED and so becomes success with
        // null data.
        TransactionStatus status = egiftPaymentResponse != null ? egiftPaymentResponse.getStatus() : null;
        if (status == TransactionStatus.DENIED) {
            paymentResult = this.viewModel.getPaymentResult();
            factory = Resource.factory;
            result = factory.error(new Exception("Não foi possível processar sua requisição. Por favor, verifique os dados de pagamento e tente novamente."));
        } else {
            paymentResult = this.viewModel.getPaymentResult();
            factory = Resource.factory;
            result = factory.success(egiftPaymentResponse);
        }
        paymentResult.setValue(result);
    }

    PaymentCallback(PayEgiftViewModel payEgiftViewModel) {
        this.viewModel = payEgiftViewModel;
    }
}
