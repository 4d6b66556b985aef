package com.norvavik.amedigital.ui.bank;

import com.norvavik.amedigital.ui.utils.Resource;

/**
 * A {@link io.reactivex.observers.DisposableCompletableObserver} that posts the result of deleting a bank account
 * to the given {@link BankAccountViewModel} instance.
 */
public final class DeleteBankAccountCallback extends io.reactivex.observers.DisposableCompletableObserver {
    final BankAccountViewModel viewModel;

    DeleteBankAccountCallback(BankAccountViewModel bankViewModel) {
        super();
        this.viewModel = bankViewModel;
    }

    @Override
    public void onError(Throwable e) {
        this.viewModel.getDeleteStatusLiveData().setValue(Resource.factory.error(e));
    }

    /**
     * Deletion yields no body, so success carries null data. Observers must react to the status,
     * not the payload.
     */
    @Override
    public void onComplete() {
        this.viewModel.getDeleteStatusLiveData().setValue(Resource.factory.success(null));
    }
}
