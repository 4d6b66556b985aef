/*
 * Receives the balance response for the home header and writes the outcome to HomeViewModel's
 * balance LiveData: a success holding the built header list, a network error, or a general error.
 * The isAmePlus flag from the preceding user check is kept so the headers can pick their cash
 * labels.
 */
package com.norvavik.amedigital.ui.main.home;

import androidx.lifecycle.MutableLiveData;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.BalanceResponse;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Classe de Retorno de Dados do Observador de Saldo
 *
 * @see {@link ResultObserver}
 *
 */
public final class BalanceCallback extends ResultObserver<BalanceResponse> {
   final HomeViewModel viewModel;
   final Boolean isAmePlus;

   BalanceCallback(HomeViewModel vm, Boolean isAmePlus) {
      this.viewModel = vm;
      this.isAmePlus = isAmePlus;
   }

   @Override
   public void onNetworkFailure() {
      this.viewModel.getBalanceLiveData().setValue(Resource.factory.networkError());
   }

   @Override
   public void onSuccess(BalanceResponse response) {
      MutableLiveData<Resource<List<BalanceHeader>>> balanceLiveData = this.viewModel.getBalanceLiveData();
      Resource.Factory factory = Resource.factory;
      // A null response throws NullPointerException instead of posting a result; throwNpe always
      // throws, so the throw null after it is not reached.
      if (response == null) {
         Intrinsics.throwNpe();
         throw null;
      }
      balanceLiveData.setValue(factory.success(HomeViewModel.buildBalanceHeadersFor(this.viewModel, this.isAmePlus, response)));
   }

   @Override
   public void onFailure(Throwable e) {
      this.viewModel.getBalanceLiveData().setValue(Resource.factory.error(e));
   }
}
