/*
 * Writes the result of a recharge values request to RechargeViewModel's values LiveData: a list
 * becomes SUCCESS and a throwable becomes ERROR.
 */
package com.norvavik.amedigital.ui.phonecredits;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.response.RechargeValue;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

/**
 * Raw ResultObserver: onSuccess receives Object and casts it to a List.
 */
public final class RechargeValuesCallback extends ResultObserver {
    final RechargeViewModel viewModel;

    RechargeValuesCallback(RechargeViewModel rechargeViewModel) {
        this.viewModel = rechargeViewModel;
    }

    @Override // com.norvavik.amedigital.domain.base.ResultObserver
    public void onSuccess(Object o) {
        // Unchecked cast: a null result passes through as SUCCESS with null data, and a value that
        // is not a List throws.
        postRechargeValues((List) o);
    }

    @Override // com.norvavik.amedigital.domain.base.ResultObserver
    public void onFailure(Throwable throwable) {
        this.viewModel.getRechargeValuesLiveData().setValue(Resource.factory.error(throwable));
    }

    public void postRechargeValues(List<RechargeValue> list) {
        // setValue needs the main thread, so the use case must deliver results there.
        this.viewModel.getRechargeValuesLiveData().setValue(Resource.factory.success(list));
    }
}
