/*
 * Holds the payment screen's address list, card list and single-card result as LiveData, and fills
 * them through the four use cases passed to the constructor. Each load or validate method first
 * sets its LiveData to a loading Resource. It then starts a use case with a callback object that
 * receives this view model, so results arrive later through that callback. validateCreditCard and
 * loadVbaMethod share creditCardLiveData, so an observer of getCreditCard sees whichever of the
 * two set it last.
 */
package com.norvavik.amedigital.ui.main.cards;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.usecase.address.GetAddressesUseCase;
import com.norvavik.amedigital.usecase.vault.GetCreditCards;
import com.norvavik.amedigital.c.d.vba.GetVbaMethodDataUseCase;
import com.norvavik.amedigital.c.d.vba.SaveCreditCardUseCase;
import com.norvavik.amedigital.model.Address;
import com.norvavik.amedigital.model.CreditCard;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

public final class PaymentViewModel extends ViewModel {
   
    private final GetCreditCards creditCardsUseCase;

    private final GetAddressesUseCase addressListUseCase;

    private final SaveCreditCardUseCase validateCardUseCase;

    private final GetVbaMethodDataUseCase vbaMethodUseCase;

    private MutableLiveData<Resource<List<Address>>> addressesLiveData;

    private MutableLiveData<Resource<List<CreditCard>>> creditCardsLiveData;

    private MutableLiveData<Resource<CreditCard>> creditCardLiveData;

    public PaymentViewModel(GetCreditCards getCreditCardsUseCase, GetAddressesUseCase getAddressListUseCase,
            SaveCreditCardUseCase validateCreditCardUseCase, GetVbaMethodDataUseCase getVbaMethodUseCase) {
        super();
        creditCardsUseCase = getCreditCardsUseCase;
        addressListUseCase = getAddressListUseCase;
        validateCardUseCase = validateCreditCardUseCase;
        vbaMethodUseCase = getVbaMethodUseCase;
        // All three LiveData objects are created up front, so the getters never return null, even
        // before any load has started.
        addressesLiveData = new MutableLiveData<>();
        creditCardsLiveData = new MutableLiveData<>();
        creditCardLiveData = new MutableLiveData<>();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes use cases when the view model is destroyed; the callbacks created in the load
        // methods each hold a reference to this view model.
        addressListUseCase.dispose();
        creditCardsUseCase.dispose();
        validateCardUseCase.dispose();
    }

    /**
     * Returns the mutable LiveData itself, so callers can observe it and could also set values on
     * it.
     */
    public final MutableLiveData<Resource<List<Address>>> getAddresses() {
        return addressesLiveData;
    }

    public final MutableLiveData<Resource<List<CreditCard>>> getCreditCards() {
        return creditCardsLiveData;
    }

    public final MutableLiveData<Resource<CreditCard>> getCreditCard() {
        return creditCardLiveData;
    }

    public final void loadAddresses() {
        // setValue is synchronous, so observers see loading before the request starts, and this
        // method has to be called on the main thread.
        addressesLiveData.setValue(Resource.Companion.loading());
        // mask 2: the use case runs with its default params
        UseCaseExecutor.execute(addressListUseCase, new AddressesCallback(this), null, 2, null);
    }

    public final void loadCreditCards() {
        creditCardsLiveData.setValue(Resource.Companion.loading());
        // mask 2: the use case runs with its default params
        UseCaseExecutor.execute(creditCardsUseCase, new CreditCardsCallback(this), null, 2, null);
    }

    public final void validateCreditCard(CreditCard creditCard) {
        creditCardLiveData.setValue(Resource.Companion.loading());
        // The same card goes to the callback and, wrapped by Params.create, to the use case, so
        // the callback can refer back to the card that was sent.
        validateCardUseCase.execute(new CreditCardAuthCallback(this, creditCard),
                SaveCreditCardUseCase.Params.Companion.create(creditCard));
    }

    public final void loadVbaMethod(String cardId, CreditCard creditCard) {
        creditCardLiveData.setValue(Resource.Companion.loading());
        // Only the card id reaches the use case; the CreditCard object travels with the callback
        // alone.
        vbaMethodUseCase.execute(new VbaMethodTypeCallback(this, creditCard),
                GetVbaMethodDataUseCase.Params.Companion.create(cardId));
    }
}
