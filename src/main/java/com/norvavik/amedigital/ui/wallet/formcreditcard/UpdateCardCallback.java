/*
 * Reports the result of the use case that updateCard starts. It uses the same loading flag and
 * saveStatus as the create path, so the screen reads both outcomes from one LiveData.
 */
package com.norvavik.amedigital.ui.wallet.formcreditcard;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.CreditCard;
import com.norvavik.amedigital.model.ResponseStatus;
import com.norvavik.amedigital.util.ErrorMapper;

public final class UpdateCardCallback extends ResultObserver<CreditCard> {
    final FormCreditCardViewModel viewModel;

    UpdateCardCallback(FormCreditCardViewModel formCreditCardViewModel) {
        this.viewModel = formCreditCardViewModel;
    }

    @Override
    public void onFailure(Throwable e) {
        this.viewModel.getLoading().setValue(Boolean.valueOf(false));
        // As in CreateCardCallback, failures pass through ErrorMapper before their localized
        // message is used.
        Throwable mapped = ErrorMapper.instance.toAmeException(e);
        this.viewModel.getSaveStatus().setValue(new ResponseStatus(false, mapped.getLocalizedMessage()));
    }

    @Override
    public void onSuccess(CreditCard creditCard) {
        // The returned card is ignored: creditCard keeps the object that was sent, and success
        // always carries the fixed update message.
        this.viewModel.getLoading().setValue(Boolean.valueOf(false));
        this.viewModel.getSaveStatus().setValue(new ResponseStatus(true, "Cartão atualizado com sucesso!"));
    }
}
