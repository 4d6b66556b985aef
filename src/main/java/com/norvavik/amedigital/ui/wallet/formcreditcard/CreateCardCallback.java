/*
 * Receives the result of the save use case that submit starts, and reports it back through the
 * view model's LiveData. Both paths clear the loading flag and publish a ResponseStatus to
 * saveStatus, and success also replaces the card being edited.
 */
package com.norvavik.amedigital.ui.wallet.formcreditcard;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.CreditCard;
import com.norvavik.amedigital.model.ResponseStatus;
import com.norvavik.amedigital.util.ErrorMapper;

import kotlin.jvm.internal.Intrinsics;

public final class CreateCardCallback extends ResultObserver<CreditCard> {
    final FormCreditCardViewModel viewModel;

    CreateCardCallback(FormCreditCardViewModel formCreditCardViewModel) {
        this.viewModel = formCreditCardViewModel;
    }

    @Override
    public void onFailure(Throwable e) {
        // Loading is cleared first, so its observers have already run when the status arrives.
        this.viewModel.getLoading().setValue(Boolean.valueOf(false));
        // The error is first mapped through ErrorMapper, and its localized message becomes the
        // failure text.
        Throwable mapped = ErrorMapper.instance.toAmeException(e);
        this.viewModel.getSaveStatus().setValue(new ResponseStatus(false, mapped.getLocalizedMessage()));
    }

    @Override
    public void onSuccess(CreditCard creditCard) {
        // The returned card replaces the one being edited, so later updateCard or deleteCard calls
        // work on the returned object.
        this.viewModel.getCreditCard().setValue(creditCard);
        this.viewModel.getLoading().setValue(Boolean.valueOf(false));
        // A success message is set only when the verified flag is exactly true; a null card, a
        // null flag or a false flag all give success with a null message.
        if (Intrinsics.areEqual(creditCard != null ? creditCard.getVerifiedByAme() : null, Boolean.valueOf(true))) {
            this.viewModel.getSaveStatus().setValue(new ResponseStatus(true, "Cartão cadastrado com sucesso!"));
        } else {
            this.viewModel.getSaveStatus().setValue(new ResponseStatus(true, null));
        }
    }
}
