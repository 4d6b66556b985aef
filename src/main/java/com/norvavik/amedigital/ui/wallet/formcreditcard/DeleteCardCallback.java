/*
 * Handles the end of the delete use case that deleteCard starts: it clears the loading flag and
 * posts the outcome to deleteStatus as a ResponseStatus.
 */
package com.norvavik.amedigital.ui.wallet.formcreditcard;

import com.norvavik.amedigital.model.ResponseStatus;

import io.reactivex.observers.DisposableCompletableObserver;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteCardCallback extends DisposableCompletableObserver {
    final FormCreditCardViewModel viewModel;

    DeleteCardCallback(FormCreditCardViewModel formCreditCardViewModel) {
        this.viewModel = formCreditCardViewModel;
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        this.viewModel.getLoading().setValue(Boolean.valueOf(false));
        // Unlike the save and update callbacks, this uses the exception's own message without
        // ErrorMapper, and that message may be null.
        this.viewModel.getDeleteStatus().setValue(new ResponseStatus(false, e.getMessage()));
    }

    @Override
    public void onComplete() {
        this.viewModel.getLoading().setValue(Boolean.valueOf(false));
        // On completion, success is reported with a fixed removal message.
        this.viewModel.getDeleteStatus().setValue(new ResponseStatus(true, "Cartão removido com sucesso!"));
    }
}
