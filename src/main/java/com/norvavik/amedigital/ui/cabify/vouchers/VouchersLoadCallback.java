/*
 * Publishes the vouchers use case outcome into the view model. A list becomes SUCCESS, and both a
 * connection failure and any other throwable become ERROR.
 */
package com.norvavik.amedigital.ui.cabify.vouchers;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.CabifyVoucher;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

public final class VouchersLoadCallback extends ResultObserver {
    final VouchersViewModel viewModel;


    @Override
    public void onSuccess(Object cabifyVouchers) {
        // The untyped result is cast to a list of vouchers before it is published.
        this.emitVouchers((List) cabifyVouchers);
    }

    public void emitVouchers(List<CabifyVoucher> cabifyVouchers) {
        this.viewModel.getVouchers().setValue(Resource.factory.success(cabifyVouchers));
    }

    /**
     * A connection failure reaches the list as TransporterError, so it shows the network message.
     */
    @Override
    public void onNetworkFailure() {
        this.viewModel.getVouchers().setValue(Resource.factory.error(TransporterError.ConnectionError.INSTANCE));
    }

    @Override
    public void onFailure(Throwable error) {
        this.viewModel.getVouchers().setValue(Resource.factory.error(error));
    }


    VouchersLoadCallback(VouchersViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
