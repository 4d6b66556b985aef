/*
 * Posts the NPS eligibility result to HomeViewModel's npsCheckLiveData as a success.
 */
package com.norvavik.amedigital.ui.main.home;

import androidx.annotation.NonNull;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.ui.utils.Resource;

public final class NpsCheckCallback extends ResultObserver<Boolean> {
    final HomeViewModel viewModel;

    /**
     * @param b - válida o status NPS (true: habilitado, false: não habilitado)
     */
    @Override
    public void onSuccess(@NonNull Boolean b) {
        this.viewModel.getNpsCheckLiveData().setValue(Resource.factory.success(b));
    }

    /**
     * Failures are dropped and nothing is posted, so observers keep the previous value or, before
     * any success, have none.
     */
    @Override
    public void onFailure(@NonNull Throwable e) {
    }

    NpsCheckCallback(HomeViewModel vm) {
        this.viewModel = vm;
    }
}
