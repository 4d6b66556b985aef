package com.norvavik.amedigital.ui.main.home;

import androidx.annotation.NonNull;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.ui.utils.Resource;

/**
 * Classe de Retorno de Dados do Observador de Ame Plus
 *
 * @see {@link ResultObserver}
 *
 */
public final class AmePlusCallback extends ResultObserver<Boolean> {
    final HomeViewModel viewModel;

    /**
     *
     * @param isAmePlus - se possui AmePlus
     *
     */
    @Override
    public void onSuccess(Boolean isAmePlus) {
        // The result is passed unchanged, possibly null, into the balance request. There is no
        // separate holder for it.
        HomeViewModel.fetchBalancesFor(this.viewModel, isAmePlus);
    }

    @Override
    public void onNetworkFailure() {
        // Errors here go to balanceLiveData because the header cannot be built without this check.
        this.viewModel.getBalanceLiveData().setValue(Resource.factory.networkError());
    }

    @Override
    public void onFailure(@NonNull Throwable t) {
        this.viewModel.getBalanceLiveData().setValue(Resource.factory.error(t));
    }

    AmePlusCallback(HomeViewModel vm) {
        this.viewModel = vm;
    }
}
