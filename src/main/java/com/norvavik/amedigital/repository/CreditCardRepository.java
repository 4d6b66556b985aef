/*
 * Implements the card contract by handing each call to the injected CardTokenApi and returning its
 * Single or Completable unchanged. The only local logic is a null check on the card id before an
 * update.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.api.CreditCardApi;
import com.norvavik.amedigital.model.CreditCard;
import com.norvavik.amedigital.repository.api.CardTokenApi;
import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public final class CreditCardRepository
  implements CreditCardApi
{
  private final CardTokenApi vaultService;
  
  public CreditCardRepository(CardTokenApi vaultService)
  {
    this.vaultService = vaultService;
  }
  
  @Override
  public Single<CreditCard> addCreditCard(CreditCard creditCard)
  {
    return this.vaultService.addCard(creditCard);
  }
  
  @Override
  public Single<CreditCard> updateCreditCard(CreditCard creditCard)
  {
    CardTokenApi cardTokenApi = this.vaultService;
    String id = creditCard.getId();
    // An update needs the card id as its path argument, so a card without one throws
    // NullPointerException when the method is called, before any request exists.
    if (id == null) {
      throw new NullPointerException();
    }
    return cardTokenApi.updateCard(id, creditCard);
  }
  
  @Override
  public Single<List<CreditCard>> listCreditCards()
  {
    return this.vaultService.listCards();
  }
  
  @Override
  public Completable delete(String id)
  {
    return this.vaultService.deleteCard(id);
  }
}
