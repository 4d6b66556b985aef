/*
 * Observer that BilletViewModel registers on its rules source; each change rebuilds the merged
 * screen state from both sources and writes it to the view model's state, mirroring the user-check
 * observer.
 */
package com.norvavik.amedigital.ui.billet;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.norvavik.amedigital.BilletUiState;
import com.norvavik.amedigital.model.TransactionRule;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

final class RulesResultObserver implements Observer {
    final BilletViewModel viewModel;

    @Override
    public void onChanged(Object object) {
        onRulesResult((Resource<List<TransactionRule>>) object);
    }

    /**
     * The argument is unused; the state comes from rereading both sources, so the order in which
     * the two observers fire does not change the result.
     */
    public final void onRulesResult(Resource<List<TransactionRule>> it) {
        MediatorLiveData<Resource<BilletUiState>> state = viewModel.getState();
        state.setValue(BilletViewModel.combineStates(viewModel, BilletViewModel.getBooleanResult(viewModel), BilletViewModel.getRulesResult(viewModel)));
    }

    RulesResultObserver(BilletViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
