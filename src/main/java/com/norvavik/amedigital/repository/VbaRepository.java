/*
 * Implements CardApi over CardValidationApi. Adding a card calls validateVba with the card id,
 * deleting calls randomChargeCard, recharging calls confirmRandomCharge with the amount, and
 * getVbaMethod fetches the method data. Results and errors are returned without wrapping.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.api.CardApi;
import com.norvavik.amedigital.model.AmountValue;
import com.norvavik.amedigital.model.CreditCard;
import com.norvavik.amedigital.model.vba.VbaMethodData;
import com.norvavik.amedigital.repository.api.CardValidationApi;
import io.reactivex.Completable;
import io.reactivex.Single;

public final class VbaRepository
  implements CardApi
{
  private final CardValidationApi vbaService;
  
  public VbaRepository(CardValidationApi vbaService)
  {
    this.vbaService = vbaService;
  }
  
  @Override
  public Single<CreditCard> addCard(CreditCard creditCard)
  {
    CardValidationApi cardValidationApi = this.vbaService;
    String id = creditCard.getId();
    // A card without an id throws NullPointerException synchronously, before any request.
    if (id == null) {
      throw new NullPointerException();
    }
    return cardValidationApi.validateVba(id, creditCard);
  }
  
  @Override
  public Completable deleteCard(String id)
  {
    return this.vbaService.randomChargeCard(id);
  }
  
  @Override
  public Completable rechargeCard(String id, AmountValue amountValue)
  {
    // The amount travels as an AmountValue next to the card id.
    return this.vbaService.confirmRandomCharge(id, amountValue);
  }
  
  @Override
  public Single<VbaMethodData> getVbaMethod(String cardId)
  {
    return this.vbaService.getVbaMethod();
  }
}
