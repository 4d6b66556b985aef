/*
 * Wraps the product-detail result in a Resource and posts it to egiftProduct as either success or
 * error. It posts no loading state itself, because PayEgiftViewModel.loadProduct posts that before
 * starting the request.
 */
package com.norvavik.amedigital.ui.egift.pay;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.EgiftProduct;
import com.norvavik.amedigital.ui.utils.Resource;

public final class EgiftProductCallback extends ResultObserver<EgiftProduct> {
    final PayEgiftViewModel viewModel;

    @Override
    public void onFailure(Throwable th) {
        this.viewModel.getEgiftProduct().setValue(Resource.factory.error(th));
    }

    @Override
    public void onSuccess(EgiftProduct egiftProduct) {
        this.viewModel.getEgiftProduct().setValue(Resource.factory.success(egiftProduct));
    }

    EgiftProductCallback(PayEgiftViewModel payEgiftViewModel) {
        this.viewModel = payEgiftViewModel;
    }
}
