/*
 * Observer that BilletViewModel registers on its user-check source; on every change it recomputes
 * the merged state from both sources and stores it in the view model's state.
 */
package com.norvavik.amedigital.ui.billet;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.norvavik.amedigital.BilletUiState;
import com.norvavik.amedigital.ui.utils.Resource;

final class BooleanResultObserver implements Observer {
    final BilletViewModel viewModel;

    @Override
    public void onChanged(Object object) {
        onBooleanResult((Resource<Boolean>) object);
    }

    /**
     * The passed value is ignored; both sources are reread from the view model, so the state
     * reflects their latest values.
     */
    public final void onBooleanResult(Resource<Boolean> it) {
        MediatorLiveData<Resource<BilletUiState>> state = viewModel.getState();
        state.setValue(BilletViewModel.combineStates(viewModel, BilletViewModel.getBooleanResult(viewModel), BilletViewModel.getRulesResult(viewModel)));
    }

    BooleanResultObserver(BilletViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
