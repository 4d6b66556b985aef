/*
 * Forwards an address-loading result into the view model's addresses holder, which the wallet
 * screen observes. Start posts a loading Resource, success posts the list wrapped as success, and
 * failure posts the error.
 */
package com.norvavik.amedigital.ui.main.cards;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.Address;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

public final class AddressesCallback extends ResultObserver {
        final PaymentViewModel viewModel;

        AddressesCallback(PaymentViewModel paymentViewModel) {
            this.viewModel = paymentViewModel;
        }

        
        @Override
        public void onSuccess(Object list) {
            // The cast only checks at runtime that the value is a List; the element type is not
            // checked here.
            postAddresses((List<Address>) list);
        }

        @Override
        public void onStart() {
            viewModel.getAddresses().setValue(Resource.factory.loading());
        }

        public void postAddresses(List<Address> addresses) {
            viewModel.getAddresses().setValue(Resource.factory.success(addresses));
        }

        @Override
        public void onFailure(Throwable error) {
            viewModel.getAddresses().setValue(Resource.factory.error(error));
        }
    }
