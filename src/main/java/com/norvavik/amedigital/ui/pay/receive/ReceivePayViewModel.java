/*
 * Holds the order state for the charge screen. createOrder publishes loading at once, builds a
 * request from the amount, the description and an empty map, and runs the use case with an
 * OrderCallback built on this view model. The activity observes order, and onCleared disposes the
 * use case when the view model is cleared.
 */
package com.norvavik.amedigital.ui.pay.receive;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvavik.amedigital.model.QrCodeWithValueRequest;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.seller.ProcessQrCodeUseCase;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.Collections;

/**
 * Creates the order with a value (its QR code and payment link) that the seller charges.
 */
public final class ReceivePayViewModel extends ViewModel {
    private final ProcessQrCodeUseCase processQrCodeUseCase;

    private final MutableLiveData<Resource<Transaction>> order = new MutableLiveData<>();

    public ReceivePayViewModel(ProcessQrCodeUseCase processQrCodeUseCase) {
        this.processQrCodeUseCase = processQrCodeUseCase;
    }

    public final MutableLiveData<Resource<Transaction>> getOrder() {
        return order;
    }

    public final void createOrder(long amount, String description) {
        // setValue is synchronous and must run on the main thread. Because of this, observers see
        // loading before any result of the request.
        this.order.setValue(Resource.factory.loading());
        // The amount is the long that the activity got from CurrencyFormatter.parseCurrency, and
        // the activity only gets here when it is above zero.
        QrCodeWithValueRequest request = new QrCodeWithValueRequest(amount, description, Collections.emptyMap());
        this.processQrCodeUseCase.execute(new OrderCallback(this), new ProcessQrCodeUseCase.Params(request));
    }

    @Override
    protected void onCleared() {
        this.processQrCodeUseCase.dispose();
    }
}
